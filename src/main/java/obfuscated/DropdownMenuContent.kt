/*
 * Provides a dropdown menu body for a DropdownBoxScope by delegating all rendering to
 * DropdownMenuPopup and passing through every argument except focusable.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shape, container colour and both elevations default to MenuStyleDefaults. The scroll position
 * defaults to one remembered through ColorPickerSurface.rememberScroll. The border stays null
 * unless given, and the menu matches the text field width by default.
 */
@Composable
private fun DropdownBoxScope.DropdownMenuContent(
    expanded: Boolean,
    onDismissRequest: (() -> Unit),
    modifier: Modifier = Modifier,
    scrollState: ScrollPosition = ColorPickerSurface.rememberScroll(),
    focusable: Boolean = true,
    matchTextFieldWidth: Boolean = true,
    shape: OutlineShape = MenuStyleDefaults.shape,
    containerColor: Long = MenuStyleDefaults.containerColor,
    tonalElevation: Float = MenuStyleDefaults.TonalElevation,
    shadowElevation: Float = MenuStyleDefaults.ShadowElevation,
    border: BorderSpec? = null,
    content: @Composable ColumnContentScope.() -> Unit
) {
    // focusable is accepted but not forwarded
    DropdownMenuPopup(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        scrollState = scrollState,
        matchTextFieldWidth = matchTextFieldWidth,
        shape = shape,
        containerColor = containerColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        border = border,
        content = content
    )
}
