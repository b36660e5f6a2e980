/*
 * Renders the held model through the renderer when composer.F accepts the flags, and otherwise
 * calls composer.y.
 */
package obfuscated

import androidx.compose.runtime.Composer

private class RendererLambda(val renderer: ComposableLambda, val model: TextDefaults) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // For flags 3 the call receives (1, true), and for flags 2 it receives (0, false).
        if (composer.F(flags and 1, (flags and 3) != 2)) {
            renderer.render(model, composer, 0)
        } else {
            composer.y()
        }
    }
}
