/*
 * Open-helper that has no database behind it. getDelegate returns null, and every other member
 * throws NullPointerException when called. Callers can only ask it for its delegate; closing it or
 * requesting a name or a database fails.
 */
package obfuscated

class StubSqliteOpenHelper : SupportSqliteOpenHelper, SqliteHelperExtras {
    public override fun getDelegate(): SupportSqliteOpenHelper? {
        return null
    }

    @Synchronized
    public override fun close() {
        throw NullPointerException()
    }

    public override fun getDatabaseName(): String? {
        throw NullPointerException()
    }

    public override fun getWritableDatabase(): SupportSqliteDatabase? {
        throw NullPointerException()
    }

    public override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    public override fun getReadableDatabase(): SupportSqliteDatabase? {
        throw NullPointerException()
    }
}
