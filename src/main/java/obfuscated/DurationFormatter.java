/*
 * Formats a duration given in microseconds as zero-padded hours:minutes:seconds.millis in the US
 * locale, dropping any part below a millisecond.
 */
package obfuscated;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DurationFormatter {
    private DurationFormatter() {}

    public static String format(long micros) {
        long millis = TimeUnit.MICROSECONDS.toMillis(micros);
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hours));
        long seconds = TimeUnit.MILLISECONDS.toSeconds((millis - TimeUnit.HOURS.toMillis(hours)) - TimeUnit.MINUTES.toMillis(minutes));
        long remainderMillis = (millis - TimeUnit.HOURS.toMillis(hours)) - TimeUnit.MINUTES.toMillis(minutes);
        // For example, 3723456000 micros is 3723456 ms, which gives 1 h, 2 min, 3 s and 456 ms and
        // prints as 01:02:03.456. Hours have no upper limit.
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", hours, minutes, seconds, remainderMillis - TimeUnit.SECONDS.toMillis(seconds));
    }
}
