/*
 * Composable content that receives a fraction and renders FractionLayouts.content with the track
 * and indicator layouts. When fillWhenSet is true, the value passed is always 1.0 whatever the
 * fraction.
 */
package obfuscated

import androidx.compose.runtime.Composer

private class FractionContent(
    private val fillWhenSet: Boolean,
    private val track: ComposeLayout,
    private val indicator: ComposeLayout,
) : Function3<Float, Composer, Int, Unit> {

    override fun invoke(fraction: Float, composer: Composer, changed: Int) {
        var dirty = changed
        // If the low bits of changed are unset, 4 is recorded when composer.i(fraction) returns
        // true, else 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.i(fraction)) 4 else 2
        }
        if (composer.F(dirty and 1, (dirty and 0x13) != 18)) {
            val value = if (fillWhenSet) 1.0f else fraction
            FractionLayouts.content(track, indicator, value, composer, 0)
        } else {
            composer.y()
        }
    }
}
