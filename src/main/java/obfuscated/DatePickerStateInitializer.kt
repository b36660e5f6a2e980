/*
 * Builds the initial text state of a date input field from an optional date in milliseconds.
 */
package obfuscated

import androidx.compose.runtime.C
import java.util.Locale

private class DatePickerStateInitializer(
    private val initialDateMillis: Long?,
    private val calendarModel: CalendarModel,
    private val dateInputFormat: DateInputFormat,
    private val locale: Locale,
) : () -> MutableState<TextInputValue> {
    override fun invoke(): MutableState<TextInputValue> {
        // A null initialDateMillis gives empty text. Otherwise calendarModel formats the date
        // using dateInputFormat.pattern and locale, so the text follows the input pattern.
        val date = initialDateMillis?.let {
            calendarModel.formatDate(it, dateInputFormat.pattern, locale)
        } ?: ""
        // The selection is packed from a start and an end of 0 whatever the text length.
        val selection =
            TextRangeUtils.packRange(
                0,
                0,
            )
        return C.g(
            TextInputValue(
                selection = selection,
                text = date,
            ),
        )
    }
}
