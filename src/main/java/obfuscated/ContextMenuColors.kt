package obfuscated

import androidx.compose.runtime.Immutable

/**
 * Defines a color set for context menu items.
 *
 * @param backgroundColor The background color of the menu
 * @param textColor The text color of an enabled item
 * @param iconColor The icon color of an enabled item
 * @param disabledTextColor The text color of a disabled item
 * @param disabledIconColor The icon color of a disabled item
 */
@AnnotationG
@Immutable
data class ContextMenuColors(
    val backgroundColor: Color,
    val textColor: Color,
    val iconColor: Color,
    val disabledTextColor: Color,
    val disabledIconColor: Color
)
