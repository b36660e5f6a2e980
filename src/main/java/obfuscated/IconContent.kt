/*
 * Returns a composable that runs content inside a CompositionLocalProvider setting LocalIconTint,
 * with the value chosen by whether size is null.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

internal fun IconContent(
    size: Float?,
    content: @Composable () -> Unit,
    tint: ColorValue,
): @Composable () -> Unit = {
    if (size != null) {
        CompositionLocalProvider(LocalIconTint provides size, content)
    } else {
        CompositionLocalProvider(LocalIconTint provides tint, content)
    }
}
