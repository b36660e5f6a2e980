/*
 * Composable lambda that runs the wrapped layout content unless Compose allows a skip.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ComposableContentLambda(val content: ComposeLayout) : TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A masked changed value of 2 with a skipping composer means the inputs are unchanged, so
        // the group is skipped.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.invoke(composer, 0)
        }
    }
}
