/*
 * When the check on changed passes, resolves a ButtonTokens2 value and provides it through
 * StateHolder5.local around a remembered RendererLambda built from theme and content; otherwise it
 * only calls composer.y.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ComposableContent5(
    @JvmField val theme: ComposeLayout,
    @JvmField val content: TextDefaults
) : TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            composer.O(-1691869137)
            val providedValue = ButtonTokens2.resolve(composer)
            composer.G()
            androidx.compose.runtime.g.a(
                StateHolder5.local.provides(providedValue),
                ComposableLambdas.rememberLambda(-308149173, composer, RendererLambda(this.theme, this.content)),
                composer,
                56
            )
        } else {
            composer.y()
        }
    }
}
