/*
 * Schema migration from version 12 to 13 that replaces NULLs in two workspec columns with default
 * values.
 */
package obfuscated

class Migration12To13 private constructor() : SchemaMigration(12, 13) {
    override fun migrate(db: SqlDatabase) {
        db.execSql("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ")
        // x'' is an empty blob literal, so NULL triggers become empty content.
        db.execSql("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL")
    }

    companion object {
        @JvmField
        val MIGRATION_12_13: Migration12To13 = Migration12To13()
    }
}
