package de.talvovio.meincongstar.shared.network.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import de.talvovio.meincongstar.features.main.mars.Status;

import java.io.IOException;
import java.util.regex.Pattern;

import timber.log.Timber;

import rx.functions.Func1;

/**
 * Type adapter that parses a Status from Json
 * It uses a {@link IntStatusParser} and a {@link ObjectStatusParser} as the Status
 * can be given as an int or as an object
 */
public final class StatusTypeAdapter extends TypeAdapter<Status> {

    /**
     * The pattern matches JSON paths such as "items[0].productState", whose status comes as an
     * object.
     */
    private static final Pattern productStatePattern = Pattern.compile(".*\\[\\d+\\].productState");

    /**
     * Paths matching the pattern use the object parser; all other paths use the integer parser.
     */
    private final static PathSensitiveJsonDeserializer<Status> statusParser
            = new PathSensitiveJsonDeserializer<Status>(new IntStatusParser())
            .addPathReader(productStatePattern, new ObjectStatusParser());

    /**
     * {@inheritDoc}
     */
    @Override
    public Status read(JsonReader jsonReader) throws IOException {
        return statusParser.read(jsonReader);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(JsonWriter writer, Status status) throws IOException {
        // The status is written as an object whose "usable" field takes its value from
        // isAdministrable.
        writer.beginObject()
                .name("code")
                .value(status.getCode())
                .name("usable")
                .value(status.isAdministrable())
                .endObject();
    }

    /**
     * General Status parser
     */
    static final class IntStatusParser implements Func1<JsonReader, Status> {

        @Override
        public Status call(JsonReader jsonReader) {
            try {
                return Status.from(jsonReader.nextInt());
            } catch (IOException e) {
                Timber.e(e, "unable to convert to Status from int");
                // A read failure becomes an unchecked exception, since Func1 cannot throw
                // IOException.
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Status Parser that supports the parsing of a status given as an object with a "code" field.
     * Other fields are skipped; without a code the status is created from -1.
     */
    static final class ObjectStatusParser implements Func1<JsonReader, Status> {

        @Override
        public Status call(JsonReader jsonReader) {
            // If no "code" field is present the status is created from -1.
            int statusCode = -1;
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String next = jsonReader.nextName();
                    if (next.equals("code")) {
                        statusCode = jsonReader.nextInt();
                    } else {
                        // Unknown fields are skipped so that extra fields do not break parsing.
                        jsonReader.skipValue();
                    }
                }
                // The object must be closed before returning so the reader stays in step with the
                // stream.
                jsonReader.endObject();
                return Status.from(statusCode);
            } catch (IOException e) {
                Timber.e(e, "unable to convert to Status from int");
                throw new IllegalStateException();
            }
        }
    }
}
