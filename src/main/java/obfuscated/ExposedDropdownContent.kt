/*
 * Draws a labeled text field showing the current selectedOptionText value, then an exposed
 * dropdown menu in the given scope whose open state comes from expanded. The expanded and
 * selectedOptionText states are passed on to the field's content lambdas, the dismiss lambda and
 * the menu items, so the field and the menu read from one shared source.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private class ExposedDropdownContent(
    private val modifier: Modifier,
    private val textStyle: TextAppearance,
    private val colors: FieldColorScheme,
    private val dirty: Int,
    private val expanded: ObservableState<Boolean>,
    private val selectedOptionText: ObservableState<String>,
    private val title: String,
    private val options: List<String>,
    private val onSelected: (Int) -> Unit
) {
    @Composable
    fun renderDropdownMenu(scope: SealedBase) {
        LabeledTextField(
            selectedOptionText.value,
            IgnoreTextChange,
            modifier,
            false,
            true,
            textStyle,
            TitleContent(title),
            ExpandedStateContent(expanded),
            null,
            null,
            null,
            0,
            null,
            null,
            colors,
        )

        // Reading the state here makes this composable recompose when expansion changes, and the
        // menu receives a plain Boolean.
        val isExpanded = expanded.value
        // Keyed on expanded, so the dismiss lambda is rebuilt only when a different state object
        // is passed in.
        val dismissMenu = remember(expanded) {
            DismissMenuLambda(expanded)
        }

        // The menu items receive the same two states and onSelected that the field above reads.
        scope.ExposedDropdownMenu(
            expanded = isExpanded,
            onDismissRequest = dismissMenu,
            content = ExposedDropdownItems(
                options,
                selectedOptionText,
                expanded,
                onSelected
            )
        )
    }
}
