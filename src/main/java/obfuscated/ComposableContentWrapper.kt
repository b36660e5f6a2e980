/*
 * Wraps a content source and a layout as a two-argument composable body. When composer.F accepts
 * the flag bits, it passes the content built from source, together with layout, to
 * androidx.compose.runtime.g.a. Otherwise it calls composer.y.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ComposableContentWrapper(
    @JvmField val source: ContentSource,
    @JvmField val layout: ComposeLayout,
) : TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, int: Int) {
        // Bit 0 of int and whether the two low bits equal 2 are passed to composer.F; for example,
        // int 2 gives 0 and false.
        if (composer.F(int and 1, (int and 3) != 2)) {
            androidx.compose.runtime.g.a(SettingsHolder.contentLambda.source(source), layout, composer, 8)
        } else {
            composer.y()
        }
    }
}
