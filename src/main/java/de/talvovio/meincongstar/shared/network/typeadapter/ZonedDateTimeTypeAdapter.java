package de.talvovio.meincongstar.shared.network.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * Type adapter responsible to parse a date in the format of zoned date time.
 */
public class ZonedDateTimeTypeAdapter extends TypeAdapter<ZonedDateTime> {

    @Override
    public ZonedDateTime read(JsonReader jsonReader) throws IOException {
        // Parsing uses the ISO zoned format, which is also what toString writes.
        return ZonedDateTime.parse(jsonReader.nextString());
    }

    @Override
    public void write(JsonWriter writer, ZonedDateTime dateTime) throws IOException {
        writer.value(dateTime.toString());
    }
}
