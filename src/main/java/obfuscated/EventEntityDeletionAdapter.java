/*
 * Database deletion adapter for EventEntity rows in the events table. The query deletes by id
 * through one placeholder, index 1, which bind fills.
 */
package obfuscated;

class EventEntityDeletionAdapter extends EntityDeletionAdapter<EventEntity> {
    @Override
    public final void bind(ProtoWriter statement, Object entity) {
        statement.bindLong(1, 0);
    }

    public EventEntityDeletionAdapter(Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `events` WHERE `id` = ?";
    }
}
