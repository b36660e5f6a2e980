/*
 * Builds a styled Spannable from an HTML-formatted string resource through StyledText.formatHtml.
 * It fills in two text arguments and a date written as day.month.year.
 */
package de.talvovio.meincongstar.features.options.mixer;

import android.content.Context;
import android.text.Spannable;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import de.talvovio.meincongstar.shared.util.StyledText;

import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public final class MixerBubbleTextStyleUtil {

    /**
     * A new formatter is built on each call, so it uses the default locale at that moment; the
     * numeric pattern pads day and month to two digits.
     */
    private static DateTimeFormatter dateFormatter() {
        return DateTimeFormatter.ofPattern("dd.MM.yyyy").withLocale(Locale.getDefault());
    }

    private MixerBubbleTextStyleUtil() {

    }

    @NonNull
    public static Spannable styleWithDate(Context context, @StringRes int stringRes, String argument1, String argument2, LocalDate date) {
        return StyledText.formatHtml(context, stringRes, argument1, argument2, dateFormatter().format(date));
    }

}
