/*
 * Composable body that, when composer.F accepts the flags, provides ButtonTokens2.current under
 * ThemeLocals.state and composes content inside it, and otherwise calls composer.y.
 */
package obfuscated

import androidx.compose.runtime.Composer

private class ComposableWrapper4(
    val content: ComposeLayout
) : TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        if (composer.F(intValue and 1, (intValue and 3) != 2)) {
            val local = ThemeLocals.state
            androidx.compose.runtime.g.a(local.provides(ButtonTokens2.current(composer)), content, composer, 8)
        } else {
            composer.y()
        }
    }
}
