/*
 * Content lambda that, when F returns true, provides the current theme colors through
 * ThemeLocals.localColors and renders ScaffoldColorsLambda with the captured holder, callbacks and
 * content. Otherwise it calls y().
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ScreenContentLambda(
    @JvmField val stateHolder: LayoutMeasurer,
    @JvmField val callbacks: ScreenCallbacks,
    @JvmField val content: ComposeLayout
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The arguments come from the low two bits of changed. Example: changed 2 gives F(0,
        // false), 3 gives F(1, true) and 0 gives F(0, true).
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            val local = ThemeLocals.localColors
            val provided = local.provides(ThemeDefaults.current(composer))
            androidx.compose.runtime.g.a(
                provided,
                ComposableLambdas.rememberLambda(597057613, composer, ScaffoldColorsLambda(stateHolder, callbacks, content)),
                composer,
                56
            )
        } else {
            composer.y()
        }
    }
}
