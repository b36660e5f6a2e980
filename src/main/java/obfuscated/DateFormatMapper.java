/*
 * Maps nullable ESimActivationParams to a date string formatted with the stored DateTimeFormatter.
 * Kind 0 reads startDate and every other kind reads endDate. The result is null when the params
 * object or the selected date is null.
 */
package obfuscated;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import kotlin.jvm.functions.Function1;

/**
 * Formats the start date (kind 0) or the end date (other kinds) of the given parameters.
 */
public final class DateFormatMapper implements Function1 {
    public final int kind;
    public final DateTimeFormatter formatter;

    public DateFormatMapper(DateTimeFormatter dateTimeFormatter, int i) { this.kind = i;
        this.formatter = dateTimeFormatter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                DateTimeFormatter formatter = this.formatter;
                ESimActivationParams it = (ESimActivationParams) obj;
                Intrinsics.checkNotNullParameter(formatter, "$dateTimeFormatter");
                // A null argument is accepted and yields null, exactly like a params object whose
                // start date is null.
                LocalDate startDate = it == null ? null : it.startDate;
                if (startDate == null) {
                    return null;
                }
                // If the formatter's pattern asks for a field a LocalDate lacks, such as an hour,
                // DateTimeFormatter.format throws and the exception reaches the caller.
                return formatter.format(startDate);
            }
            default: {
                DateTimeFormatter formatter = this.formatter;
                ESimActivationParams it = (ESimActivationParams) obj;
                Intrinsics.checkNotNullParameter(formatter, "$dateTimeFormatter");
                LocalDate endDate = it == null ? null : it.endDate;
                if (endDate == null) {
                    return null;
                }
                return formatter.format(endDate);
            }
        }
    }
}
