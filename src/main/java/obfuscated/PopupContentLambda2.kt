/*
 * A composable wrapper that passes the position provider, dismiss callback, flags and content
 * unchanged to Popup.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
fun PopupContentLambda2(
    popupPositionProvider: PopupPositionProvider,
    onDismissRequest: () -> Unit,
    properties: FlagSet,
    content: @Composable () -> Unit
) {
    Popup(popupPositionProvider, onDismissRequest, properties, content)
}
