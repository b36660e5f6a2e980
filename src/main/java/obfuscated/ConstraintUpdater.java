/*
 * Supplies the SQL and the parameter binding for updating one row of the constraints table from an
 * Entity.
 */
package obfuscated;

class ConstraintUpdater extends UpdateAdapter<Entity> {
    public ConstraintUpdater(Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes SQLite abort this statement when it hits a constraint conflict.
        return "UPDATE OR ABORT `constraints` SET `id` = ?,`constraintId` = ?,`count` = ?,`range` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(ProtoWriter statement, Object obj) {
        Entity entity = (Entity) obj;
        statement.bindLong(1, entity.id);
        String constraintId = entity.constraintId;
        if (constraintId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, constraintId);
        }
        statement.bindLong(3, entity.count);
        statement.bindLong(4, entity.range);
        // The id is bound twice: position 1 sets it and position 5 selects the row by it, so the
        // updated row keeps its id. A null constraintId is bound as SQL NULL.
        statement.bindLong(5, entity.id);
    }
}
