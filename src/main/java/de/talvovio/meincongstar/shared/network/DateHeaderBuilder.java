/*
 * Formats a ZonedDateTime as an RFC 1123 HTTP date string and parses date header values into
 * Berlin-zone times. fromHeaders reads the Date header and passes it to parse, which supplies the
 * current time as the fallback for parseWithFallback.
 */
package de.talvovio.meincongstar.shared.network;

import java.util.Locale;

import okhttp3.Headers;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

import timber.log.Timber;

public class DateHeaderBuilder {

    static final ZoneId BERLIN_ZONE = ZoneId.of("Europe/Berlin");

    private final ZonedDateTime dateTime;

    public DateHeaderBuilder(ZonedDateTime dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * The text follows the zone of the stored time: a zero offset is printed as "GMT", other
     * offsets look like "+0200".
     */
    public String format() {
        return dateTime.format(DateTimeFormatter.RFC_1123_DATE_TIME);
    }

    /**
     * Parses a date header value into a ZonedDateTime in the Berlin zone.
     * Returns null for a null value; if parsing fails, the fallback gets returned.
     */
    static ZonedDateTime parseWithFallback(String dateString, ZonedDateTime fallback) {
        if (dateString == null) {
            return null;
        }

        try {
            return ZonedDateTime.parse(dateString, DateTimeFormatter.RFC_1123_DATE_TIME)
                    .withZoneSameInstant(BERLIN_ZONE);
        } catch (DateTimeParseException parseException) {
            // Retry with an explicit pattern
            try {
                // The second try uses a pattern with a zone name and US English day and month
                // names. Any exception here, not only a parse error, returns the fallback.
                return ZonedDateTime.parse(dateString, DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)).withZoneSameInstant(BERLIN_ZONE);
            } catch (Exception e) {
                Timber.d(e, "Error parsing date from response header, falling back to now()");
                return fallback;
            }
        }
    }

    static ZonedDateTime parse(String dateString) {
        // The fallback comes from the system default zone, not the Berlin zone, so a failed parse
        // can carry a different zone than a successful one.
        return parseWithFallback(dateString, ZonedDateTime.now());
    }

    public static ZonedDateTime fromHeaders(Headers headers) {
        return parse(headers.get("Date"));
    }
}
