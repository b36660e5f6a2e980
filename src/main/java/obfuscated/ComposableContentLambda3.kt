/*
 * Composable content lambda that renders owner.content(0, composer) when composer.F accepts the
 * changed bits, and otherwise calls composer.y().
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ComposableContentLambda3(private val owner: ContentHost) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The second argument is false only when the low two bits equal 2; for example, 2 gives
        // false and 3 gives true.
        if (composer.F(changed and 1, changed and 3 != 2)) {
            owner.content(0, composer)
        } else {
            composer.y()
        }
    }
}
