/*
 * Shows two equal-width date text fields in a padded row for entering a start and an end date. The
 * input format comes from the pattern symbols for the current locale. One remembered validator is
 * built with that format, the formatter and four localized error messages, and both fields share
 * it. On every recomposition the validator gets the current start and end millis before the fields
 * are composed. Each field reports edits through onDateChange, pairing its new value with the
 * other field's current value.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import java.util.Locale

/**
 * Space between the start and end date inputs.
 */
public val DateRangeInputSpacing: Dp = 8.dp

@Composable
public fun DateRangeInputContent(
    startDateMillis: Long?,
    endDateMillis: Long?,
    onDateChange: Function2<Long?, Long?, Unit>,
    datePatternSymbols: LocalizedDatePattern,
    yearRange: IntRange,
    dateFormatter: DateFormatter,
    dateValidator: InputState,
    colors: DatePickerColors,
) {
    val defaultLocale = defaultLocale()
    // Recomputed only when the locale changes.
    val dateInputFormat = remember(defaultLocale) { datePatternSymbols.getDateInputFormat(defaultLocale) }
    val invalidDateMsg = getString(R.string.m3c_date_input_invalid_for_pattern)
    val invalidYearRangeMsg = getString(R.string.m3c_date_input_invalid_year_range)
    val invalidNotAllowedMsg = getString(R.string.m3c_date_input_invalid_not_allowed)
    val rangeHasErrorMsg = getString(R.string.m3c_date_range_input_invalid_range_input)

    // Kept across recompositions until the format or formatter changes; both fields receive this
    // same instance.
    val rememberedValidator = remember(dateInputFormat, dateFormatter) {
        DateInputValidator(
            yearRange,
            dateValidator,
            dateInputFormat,
            dateFormatter,
            invalidDateMsg,
            invalidYearRangeMsg,
            invalidNotAllowedMsg,
            rangeHasErrorMsg
        )
    }
    // Assigned outside remember so the shared validator holds the latest pair even when it is not
    // recreated.
    rememberedValidator.currentStartDateMillis = startDateMillis
    rememberedValidator.currentEndDateMillis = endDateMillis

    Row(
        modifier = Modifier.padding(InputFieldPadding),
        horizontalArrangement = Arrangement.spacedBy(DateRangeInputSpacing),
    ) {
        // Locale.ROOT keeps upper-casing independent of the user's locale; for example a pattern
        // dd.MM.yyyy becomes DD.MM.YYYY, used as the placeholder and in the label descriptions.
        val selectText = dateInputFormat.pattern.uppercase(Locale.ROOT)

        val m3cDateRangePickerStartHeadline = getString(R.string.m3c_date_range_picker_start_headline)
        // The callback is keyed on endDateMillis, so an edited start date is sent together with
        // the current end date.
        DateInputTextField(
            Modifier.weight(0.5f, fill = true),
            startDateMillis,
            remember(onDateChange, endDateMillis) {
                { dateMillis: Long? -> onDateChange(dateMillis, endDateMillis) }
            },
            datePatternSymbols,
            {
                Text(
                    m3cDateRangePickerStartHeadline,
                    modifier = Modifier.semantics {
                        // Screen readers hear the headline followed by the expected input format.
                        contentDescription = "$m3cDateRangePickerStartHeadline, $selectText"
                    }
                )
            },
            { Text(selectText) },
            InputIdentifier.StartDateInput,
            rememberedValidator,
            dateInputFormat,
            defaultLocale,
            colors
        )

        val m3cDateRangePickerEndHeadline = getString(R.string.m3c_date_range_picker_end_headline)
        // Mirrors the start field; edits are sent together with the current start date.
        DateInputTextField(
            Modifier.weight(0.5f, fill = true),
            endDateMillis,
            remember(onDateChange, startDateMillis) {
                { dateMillis: Long? -> onDateChange(startDateMillis, dateMillis) }
            },
            datePatternSymbols,
            {
                Text(
                    m3cDateRangePickerEndHeadline,
                    modifier = Modifier.semantics {
                        contentDescription = "$m3cDateRangePickerEndHeadline, $selectText"
                    }
                )
            },
            { Text(selectText) },
            InputIdentifier.EndDateInput,
            rememberedValidator,
            dateInputFormat,
            defaultLocale,
            colors
        )
    }
}
