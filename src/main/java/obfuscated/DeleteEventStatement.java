/*
 * Statement whose query deletes events rows whose eventId equals the single bound parameter.
 */
package obfuscated;

class DeleteEventStatement extends SharedStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM events WHERE eventId = ?";
    }

    public DeleteEventStatement(SqlDatabase database) {
        super(database);
    }
}
