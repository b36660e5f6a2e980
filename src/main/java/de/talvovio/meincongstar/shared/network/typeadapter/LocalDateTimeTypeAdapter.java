/*
 * Reads a LocalDateTime from a JSON string in ISO local date-time form and writes it back through
 * toString, whose ISO output, even when it leaves out zero seconds, the same parser accepts.
 */
package de.talvovio.meincongstar.shared.network.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * A type adapter responsible for converting between String and LocalDateTime.
 */
public class LocalDateTimeTypeAdapter extends TypeAdapter<LocalDateTime> {

    @Override
    public LocalDateTime read(JsonReader jsonReader) throws IOException {
        String string = jsonReader.nextString();
        // ISO_LOCAL_DATE_TIME has no offset or zone, so a string carrying one is rejected as
        // unparsed text.
        return LocalDateTime.from(DateTimeFormatter.ISO_LOCAL_DATE_TIME.parse(string));
    }

    @Override
    public void write(JsonWriter writer, LocalDateTime dateTime) throws IOException {
        writer.value(dateTime.toString());
    }
}
