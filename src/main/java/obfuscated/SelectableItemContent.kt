/*
 * Composable that forwards every argument to YearItem unchanged.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun SelectableItemContent(
    modifier: Modifier,
    selected: Boolean,
    currentYear: Boolean,
    onClick: () -> Unit,
    enabled: Boolean,
    description: String,
    colors: CalendarColors,
    content: @Composable () -> Unit
) {
    // The arguments are passed by position, so they must stay in YearItem's parameter order;
    // selected, currentYear and enabled are all Booleans and would silently swap.
    YearItem(
        modifier,
        selected,
        currentYear,
        onClick,
        enabled,
        description,
        colors,
        content
    )
}
