/*
 * Binds an EventRecord to a prepared insert statement for the events table, mapping the record's
 * seven fields to the columns in order. createQuery supplies the SQL, and bind fills its
 * placeholders, writing SQL NULL for each nullable field that is absent.
 */
package obfuscated;

import com.urbanairship.meteredusage.EventsDatabase_Impl;

class EventInsertAdapter extends BindingInsertStatement<EventRecord> {

    public final EventsDao converters;

    public EventInsertAdapter(EventsDao converters, EventsDatabase_Impl database) {
        super(database);
        this.converters = converters;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement instead of replacing or
        // ignoring the existing row.
        return "INSERT OR ABORT INTO `events` (`eventId`,`entityId`,`type`,`product`,`reportingContext`,`timestamp`,`contactId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(ProtoWriter statement, Object value) {
        EventRecord entity = (EventRecord) value;
        // Placeholder indexes are 1-based and follow the column list in createQuery; eventId, type
        // and product are bound without a null check.
        statement.bindString(1, entity.eventId);
        String valueStr = entity.entityId;
        if (valueStr == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, valueStr);
        }
        EventType eventType = entity.type;
        statement.bindString(3, eventType.value());
        statement.bindString(4, entity.product);
        ReportingContext context = entity.reportingContext;
        // The reporting context is stored as its serialized string, and a null serialization
        // becomes SQL NULL in column 5.
        String converterResult = ReportingContextConverter.serialize(context);
        if (converterResult == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, converterResult);
        }
        Long timestamp = entity.timestamp;
        // The boxed timestamp is unboxed only after this null check, so a missing timestamp is
        // stored as NULL instead of throwing.
        if (timestamp == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, timestamp.longValue());
        }
        String contactId = entity.contactId;
        if (contactId == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, contactId);
        }
    }
}
