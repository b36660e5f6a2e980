/*
 * Composable that passes its modifier, colors and state unchanged to ColorStateContent.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ColorStateComposableLambda(
        modifier: Modifier,
        colors: ColorStateColors,
        state: ColorState
){
    ColorStateContent(modifier, colors, state)
}
