/*
 * Statement whose b returns SQL that deletes every events row for one sessionId, bound to its
 * single placeholder.
 */
package obfuscated;

class DeleteEventsBySessionQuery extends tx7 {
    public DeleteEventsBySessionQuery(pX6 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM events WHERE sessionId = ?";
    }
}
