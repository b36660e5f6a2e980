/*
 * Forwards to dropdownMenu with the caller's expanded flag, dismiss callback, modifier, scroll
 * state and content.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun DropdownMenuHost.MenuContentLambda3(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ContentState = ColorPickerSurface.rememberContentState(),
    content: @Composable D41.() -> Unit,
) {
    // The literal true and null are fixed here, so callers of this wrapper cannot change them.
    dropdownMenu(expanded, onDismissRequest, modifier, scrollState, true, kU4.b(), kU4.a(), kU4.b, kU4.c, null, content)
}
