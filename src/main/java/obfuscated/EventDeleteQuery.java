/*
 * Supplies SQL that deletes the events rows whose eventId equals the one bound parameter.
 */
package obfuscated;

class EventDeleteQuery extends tx7 {
    @Override
    public final String b() {
        return "DELETE FROM events WHERE eventId = ?";
    }

    public EventDeleteQuery(Database database) {
        super(database);
    }
}
