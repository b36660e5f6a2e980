/*
 * Composable that simply invokes the given bottom-bar content, adding no layout.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
internal fun BottomBarSlot(
    bottomBar: @Composable () -> Unit
) {
    bottomBar()
}
