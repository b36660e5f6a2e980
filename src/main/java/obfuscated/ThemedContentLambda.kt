/*
 * Composable callback that, when composer.F returns true for the changed bits, draws a TextBlock
 * in the theme typography's textStyle copied with centered alignment. Otherwise it calls
 * composer.y.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ThemedContentLambda : Callback2<Composer, Int, UnitValue> {
    override fun invoke(composer: Composer, changed: Int): UnitValue {
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            // The style is read on each invocation, so the text follows whatever typography is
            // current at that composition.
            val style = MaterialTheme.getTypography(composer).textStyle
            TextBlocks.TextBlock(
                TextStyleValue.copy(
                    style,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    TextAlignment.Center,
                    0L,
                    null,
                    null,
                    0,
                    0,
                    16744447
                ), null, composer, 0
            )
        } else {
            composer.y()
        }
        return UnitValue.INSTANCE
    }
}
