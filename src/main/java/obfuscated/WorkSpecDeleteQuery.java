/*
 * Reusable SQL statement that deletes the workspec row whose id is bound to its single parameter.
 */
package obfuscated;

class WorkSpecDeleteQuery extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "DELETE FROM workspec WHERE id=?";
    }

    public WorkSpecDeleteQuery(Database database) {
        super(database);
    }
}
