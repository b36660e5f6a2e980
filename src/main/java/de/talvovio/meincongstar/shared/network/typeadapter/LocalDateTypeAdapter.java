package de.talvovio.meincongstar.shared.network.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import de.talvovio.meincongstar.shared.util.DateTimeUtils;

import java.io.IOException;

import timber.log.Timber;

import org.threeten.bp.LocalDate;

/**
 * Type adapter to map a date to a local date object; falls back to the ISO format if the app's date format does not match.
 */
public class LocalDateTypeAdapter extends TypeAdapter<LocalDate> {

    /**
     * {@inheritDoc}
     */
    @Override
    public LocalDate read(JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();

        try {
            // The app's own date format is tried first; the ISO format from write is the fallback.
            return DateTimeUtils.parseDate(value);
        } catch (Exception e) {
            try {
                return LocalDate.parse(value);
            }catch (Exception e2) {
                // Only the error from the ISO attempt is logged and rethrown; the first error is
                // dropped.
                Timber.e(e2, "failed to read local date from string");
                throw e2;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(JsonWriter writer, LocalDate date) throws IOException {
        writer.value(date.toString());
    }
}
