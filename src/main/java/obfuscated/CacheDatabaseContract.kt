package obfuscated

import android.provider.BaseColumns

/**
 * Contract of the cache tables.
 */
object CacheDatabaseContract {

    object CacheColumns : BaseColumns

    object CreateStatements {
        /**
         * Builds the statement that creates the cache table [tableName] if it does not exist.
         */
        @JvmStatic
        fun createTable(tableName: String): String =
            "CREATE TABLE IF NOT EXISTS $tableName" +
                " (key TEXT PRIMARY KEY,value TEXT,expiry LONG, timestamp LONG, type SMALLINT)"
    }
}
