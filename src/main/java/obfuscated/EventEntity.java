/*
 * Flattens an EventRecord into a value object with public fields. create copies the event and
 * session ids and stores the type enum's name. It also writes the timestamp as hex through
 * ByteUtils.toHex, keeps the payload, and records the UTF-8 byte length of the serialized payload.
 * equals and hashCode use the same six fields, and toString serializes the payload again each time
 * it runs.
 */
package obfuscated;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

@ValueAnnotation
@Keep2
public class EventEntity {

    /**
     * Holds the enum constant's name() as set by create, not the enum itself.
     */
    public String type;

    public String eventId;

    public String time;

    public FieldValue data;

    public String sessionId;

    /**
     * Counts UTF-8 bytes of serialize(false), not characters: a payload text holding "é" counts 2,
     * not 1.
     */
    public int eventSize;

    /**
     * event, its type and its payload must be non-null, because each is dereferenced below.
     */
    public static EventEntity create(EventRecord event) {
        String eventType = event.type.name();
        // The time is stored as the hex string toHex returns, so comparing entities by time
        // compares text, not numbers.
        String epochTimeHex = ByteUtils.toHex(event.time);
        FieldValue payload = event.payload;
        // The size measures this exact serialized form; another serialize flag could produce text
        // of a different length.
        String eventDataJsonString = payload.serialize(false);
        int eventSize = eventDataJsonString.getBytes(StandardCharsets.UTF_8).length;

        EventEntity entity = new EventEntity();
        entity.type = eventType;
        entity.eventId = event.eventId;
        entity.time = epochTimeHex;
        entity.data = payload;
        entity.sessionId = event.sessionId;
        entity.eventSize = eventSize;
        return entity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EventEntity that = (EventEntity) o;
        return eventSize == that.eventSize
                && Objects.equals(type, that.type)
                && Objects.equals(eventId, that.eventId)
                && Objects.equals(time, that.time)
                && Objects.equals(data, that.data)
                && Objects.equals(sessionId, that.sessionId);
    }

    @Override
    public int hashCode() {
        // The constant 0 is the same for every instance, so it shifts hash values without changing
        // which objects collide. The remaining six values match those compared in equals, which
        // keeps the two consistent.
        return Objects.hash(0,
                type,
                eventId,
                time,
                data,
                sessionId,
                eventSize);
    }

    @Override
    public String toString() {
        // data.serialize runs here on every call, so a null data throws NullPointerException in
        // toString, while equals and hashCode accept null through Objects.
        return "EventEntity{" +
                "id=0" +
                ", type='" + type + '\'' +
                ", eventId='" + eventId + '\'' +
                ", time=" + time +
                ", data='" + data.serialize(false) + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", eventSize=" + eventSize +
                '}';
    }

    public static class EventEntityBuilder {

        public String value;
        public FieldValue payload;
    }
}
