/*
 * Inserts entities one at a time and falls back to an update when an insert fails with a
 * uniqueness-style constraint error.
 */
package obfuscated

import android.database.sqlite.SQLiteConstraintException

@GeneratedMarker
@Keep2
class EntityInserter<T>(
    val dao: EntityInsertAdapter,
    val updateDao: EntityUpdateAdapter
) {

    fun insertAll(entities: Iterable<T>) {
        for (type in entities) {
            try {
                dao.insert(type)
            } catch (exception: SQLiteConstraintException) {
                // Updates only when the message contains "unique" in any case, "2067" or "1555". A
                // null message or any other constraint error is rethrown, which ends the loop.
                val message: String = exception.message ?: throw exception
                if (!message.contains("unique", true)
                    && !message.contains("2067", false)
                    && !message.contains("1555", false)
                ) {
                    throw exception
                }
                updateDao.update(type)
            }
        }
    }
}
