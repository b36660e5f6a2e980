/*
 * Supplies date picker defaults: an elevation, a color palette derived from the current color
 * scheme, a new date formatter, and headline and title composables. The composables pick strings
 * by display mode, where 0 is the picker and PickerMode.Input is text input. The palette is built
 * once per color scheme object and stored on it, so later calls with that scheme return the same
 * palette. Headline and title fall back to placeholder strings when there is no formatted date,
 * and to empty or no text for any other mode.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import de.talvovio.meincongstar.R

@ExperimentalMarker3
@ApiMarker
@ExtraMarker
object DatePickerPresets {
    init {
        IntRange(1900, 2100)
    }

    @JvmField
    val elevation: Float = ElevationLevels.base

    init {
        object : DateSelectionFilter {}
    }

    /**
     * Default colors of the date picker, created once per color scheme and cached on it.
     */
    @Composable
    fun colors(): DatePickerPalette {
        // The current theme's scheme doubles as the cache via its cachedDatePickerPalette field.
        val colorScheme = ThemeValues.colorScheme
        var palette = colorScheme.cachedDatePickerPalette
        // A miss resolves every token. A hit returns the stored palette as is, so token changes on
        // the same scheme object after caching are not picked up.
        if (palette == null) {
            val containerColor = ColorTokens.colorForToken(colorScheme, ComponentTokens2.containerColor)
            val titleContentColor = ColorTokens.colorForToken(colorScheme, ComponentTokens2.titleColor)
            val headlineContentColor = ColorTokens.colorForToken(colorScheme, ComponentTokens2.headlineColor)
            val weekdayContentColor = ColorTokens.colorForToken(colorScheme, ComponentTokens2.weekdayColor)
            val subheadContentColor = ColorTokens.colorForToken(colorScheme, ComponentTokens2.subheadColor)
            val yearToken = ComponentTokens2.yearColor
            val yearContentColor = ColorTokens.colorForToken(colorScheme, yearToken)
            // Disabled variants reuse the enabled token at alpha 0.38, so a fully opaque color
            // becomes 38% opaque.
            val disabledYearContentColor = ColorTokens.colorForToken(colorScheme, yearToken).copy(alpha = 0.38f)
            val currentDateToken = ComponentTokens2.currentDateColor
            val currentYearContentColor = ColorTokens.colorForToken(colorScheme, currentDateToken)
            val selectedYearToken = ComponentTokens2.selectedYearColor
            val selectedYearContentColor = ColorTokens.colorForToken(colorScheme, selectedYearToken)
            val disabledSelectedYearContentColor =
                ColorTokens.colorForToken(colorScheme, selectedYearToken).copy(alpha = 0.38f)
            val selectedYearContainerToken = ComponentTokens2.selectedYearContainerColor
            val selectedYearContainerColor = ColorTokens.colorForToken(colorScheme, selectedYearContainerToken)
            val disabledSelectedYearContainerColor =
                ColorTokens.colorForToken(colorScheme, selectedYearContainerToken).copy(alpha = 0.38f)
            val dayToken = ComponentTokens2.dayColor
            val dayContentColor = ColorTokens.colorForToken(colorScheme, dayToken)
            val disabledDayContentColor = ColorTokens.colorForToken(colorScheme, dayToken).copy(alpha = 0.38f)
            val selectedDayToken = ComponentTokens2.selectedDayColor
            val selectedDayContentColor = ColorTokens.colorForToken(colorScheme, selectedDayToken)
            val disabledSelectedDayContentColor =
                ColorTokens.colorForToken(colorScheme, selectedDayToken).copy(alpha = 0.38f)
            val selectedDayContainerToken = ComponentTokens2.selectedDayContainerColor
            val selectedDayContainerColor = ColorTokens.colorForToken(colorScheme, selectedDayContainerToken)
            val disabledSelectedDayContainerColor =
                ColorTokens.colorForToken(colorScheme, selectedDayContainerToken).copy(alpha = 0.38f)
            // Today's content color comes from the same current-date token as the current year.
            val todayContentColor = ColorTokens.colorForToken(colorScheme, currentDateToken)
            val todayDateBorderColor = ColorTokens.colorForToken(colorScheme, ComponentTokens2.todayBorderColor)
            val rangeContentColor = ColorTokens.colorForToken(colorScheme, ComponentTokens2.rangeContentColor)
            val rangeContainerColor = ColorTokens.colorForToken(colorScheme, ComponentTokens2.rangeContainerColor)
            val dividerColor = ColorTokens.colorForToken(colorScheme, DividerTokens.color)
            val textFieldColors = OutlinedFieldDefaults.defaultColors(colorScheme)
            // Arguments are positional and must match DatePickerPalette's constructor order. Range
            // container precedes range content here, and onSurfaceVariant is taken directly from
            // the scheme.
            palette = DatePickerPalette(
                containerColor, titleContentColor, headlineContentColor, weekdayContentColor,
                subheadContentColor, colorScheme.onSurfaceVariant, yearContentColor, disabledYearContentColor,
                currentYearContentColor, selectedYearContentColor, disabledSelectedYearContentColor,
                selectedYearContainerColor, disabledSelectedYearContainerColor, dayContentColor,
                disabledDayContentColor, selectedDayContentColor, disabledSelectedDayContentColor,
                selectedDayContainerColor, disabledSelectedDayContainerColor, todayContentColor,
                todayDateBorderColor, rangeContainerColor, rangeContentColor, dividerColor, textFieldColors
            )
            // Storing the palette on the scheme lets later calls with that scheme skip all token
            // lookups.
            colorScheme.cachedDatePickerPalette = palette
        }
        return palette
    }

    /**
     * Returns a new formatter on every call.
     */
    fun dateFormatter(): DateTextFormatter = DefaultDateTextFormatter()

    /**
     * Shows the selected date, or a placeholder for the display mode when nothing is selected.
     */
    @Composable
    fun headline(
        selectedDateMillis: Long?,
        displayMode: Int,
        dateFormatter: DateTextFormatter,
        modifier: Modifier = Modifier
    ) {
        val locale = LocaleProvider.currentLocale()
        // The short and verbose forms are formatted separately, and either null result is replaced
        // by a mode-specific placeholder below.
        var headlineText = dateFormatter.formatDate(selectedDateMillis, locale, false)
        var verboseHeadlineText = dateFormatter.formatDate(selectedDateMillis, locale, true)
        if (verboseHeadlineText == null) {
            // Without a verbose date, the description says "no selection" in picker mode or "no
            // input" in input mode.
            verboseHeadlineText = when (displayMode) {
                // picker mode
                0 -> StringResources.getString(R.string.m3c_date_picker_no_selection_description)
                PickerMode.Input -> StringResources.getString(R.string.m3c_date_input_no_input_description)
                else -> ""
            }
        }
        if (headlineText == null) {
            headlineText = when (displayMode) {
                0 -> StringResources.getString(R.string.m3c_date_picker_headline)
                PickerMode.Input -> StringResources.getString(R.string.m3c_date_input_headline)
                else -> ""
            }
        }
        // The template is filled with the verbose text through String.format, so the spoken
        // description carries the full date or the no-selection text.
        val descriptionTemplate = when (displayMode) {
            0 -> StringResources.getString(R.string.m3c_date_picker_headline_description)
            PickerMode.Input -> StringResources.getString(R.string.m3c_date_input_headline_description)
            else -> ""
        }
        val headlineDescription = descriptionTemplate.format(verboseHeadlineText)
        // The semantics block is remembered per description and recreated only when that text
        // changes.
        val semanticsBlock = remember(headlineDescription) { HeadlineSemantics(headlineDescription) }
        TextComposables.text(
            text = headlineText,
            modifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock),
            maxLines = 1
        )
    }

    /**
     * Shows the title for the display mode.
     */
    @Composable
    fun title(displayMode: Int, modifier: Modifier = Modifier) {
        // Modes other than 0 and PickerMode.Input render nothing.
        when (displayMode) {
            0 -> TextComposables.text(StringResources.getString(R.string.m3c_date_picker_title), modifier)
            PickerMode.Input -> TextComposables.text(StringResources.getString(R.string.m3c_date_input_title), modifier)
            else -> {}
        }
    }
}
