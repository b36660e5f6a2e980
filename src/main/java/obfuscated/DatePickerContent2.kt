/*
 * Composable lambda that fills in a default for every null argument, then lays out a date picker.
 * PickerContainer gets the title, headline, optional mode toggle, colors and title style.
 * DatePickerContent fills the container's body, using a calendar model for the current locale. The
 * resolved formatter feeds both the default headline and the body, and the resolved colors go to
 * both the container and the body.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class DatePickerContent2(
    private val state: PickerState,
    private val modifier: Modifier?,
    private val dateFormatter: DateFormatter?,
    private val title: Function2<Composer?, Int, Unit>?,
    private val headline: Function2<Composer?, Int, Unit>?,
    private val showModeToggle: Boolean,
    private val colors: PickerColors?,
    private val defaults: Int
) : Function2<Composer?, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        val resolvedModifier = modifier ?: Modifier
        // remember keeps the default formatter across recompositions instead of rebuilding it.
        val resolvedDateFormatter = dateFormatter ?: remember { PickerDefaults.defaultDateFormatter() }
        val resolvedTitle = title ?: ThemedStateContent(state)
        val resolvedHeadline = headline ?: HeadlineContent(state, resolvedDateFormatter)
        // Bit 0x20 marks that the caller left showModeToggle at its default.
        val resolvedShowModeToggle = if (defaults and 0x20 != 0) true else showModeToggle
        val resolvedColors = colors ?: PickerDefaults.defaultColors()

        val locale = currentLocale()
        // Keyed on locale, so the calendar model is rebuilt only when the locale changes.
        val calendarModel = remember(locale) { calendarModelFor(locale) }
        // This is null when the toggle is off, so no toggle content reaches the container.
        val toggleVisible = if (resolvedShowModeToggle) ModeToggleContent(state) else null
        val titleTextStyle = typographyStyle(ComponentTokens2.titleFont)

        PickerContainer(
            modifier = resolvedModifier,
            title = resolvedTitle,
            headline = resolvedHeadline,
            modeToggleButton = toggleVisible,
            colors = resolvedColors,
            titleTextStyle = titleTextStyle,
            headerMinHeight = ComponentTokens2.imageHeight - DatePickerLayout.headerInset
        ) {
            DatePickerContent(
                state = state,
                calendarModel = calendarModel,
                dateFormatter = resolvedDateFormatter,
                colors = resolvedColors
            )
        }
    }
}
