/*
 * Open-helper callback that does nothing on create or upgrade and sets the database version to 0
 * on each open.
 */
package obfuscated

class DatabaseCallback protected constructor() : OpenHelper.Callback(0) {
    override fun onCreate(db: SqlDatabase) {}

    override fun onOpen(db: SqlDatabase) {
        db.setVersion(0)
    }

    override fun onUpgrade(db: SqlDatabase, oldVersion: Int, newVersion: Int) {}
}
