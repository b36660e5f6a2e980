/*
 * Converts an Instant to and from a JSON string in ISO-8601 form, read with Instant.parse and
 * written with toString, so written values read back unchanged.
 */
package de.talvovio.meincongstar.shared.network.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.Instant;

/**
 * Type adapter to support the serialisation/ deserialisation of an Instant.
 */
public final class InstantTypeAdapter extends TypeAdapter<Instant> {

    @Override
    public Instant read(JsonReader reader) throws IOException {
        // Text that is not an ISO-8601 instant makes Instant.parse throw DateTimeParseException.
        String next = reader.nextString();
        return Instant.parse(next);
    }

    @Override
    public void write(JsonWriter writer, Instant value) throws IOException {
        writer.value(value.toString());
    }
}
