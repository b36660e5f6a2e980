/*
 * Supplies the SQL that deletes the preferences row whose _id equals the single bound parameter.
 */
package obfuscated;

class PreferenceDeleteStatement extends SharedSQLiteStatement {
    @Override // obfuscated.SharedSQLiteStatement
    public final String createQuery() {
        // The caller binds the one placeholder to the _id of the row to remove.
        return "DELETE FROM preferences WHERE (`_id` == ?)";
    }

    public PreferenceDeleteStatement(Database database) {
        super(database);
    }
}
