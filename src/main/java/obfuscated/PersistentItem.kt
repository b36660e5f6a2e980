/*
 * Holds one stored key-value entry with its type and an optional expiry and timestamp, and maps it
 * to ContentValues by column name.
 */
package obfuscated

import android.content.ContentValues

data class PersistentItem(
    val key: String,
    val value: String,
    var expiry: zD2?,
    var timestamp: Long?,
    val type: nq7,
) {

    /**
     * Converts the persistent item to cv
     *
     * @return [ContentValues]
     */
    internal fun toContentValues(): ContentValues {
        val cv = ContentValues()
        cv.put("key", key)
        cv.put("value", value)
        cv.put("type", type.b())
        // A null expiry or timestamp leaves that key out rather than storing a null.
        expiry?.let {
            cv.put("expiry", it.a())
        }
        timestamp?.let {
            cv.put("timestamp", it)
        }
        return cv
    }
}
