/*
 * Prepared statement whose querySql supplies SQL that deletes every row of the preferences table.
 */
package obfuscated;

class DeletePreferencesStatement extends PreparedStatementBase {
    public DeletePreferencesStatement(SqlDatabase database) {
        super(database);
    }

    @Override // obfuscated.PreparedStatementBase
    public final String querySql() {
        return "DELETE FROM preferences";
    }
}
