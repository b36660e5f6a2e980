/*
 * Wraps composable content so that, when run, it provides color as the content color local and
 * runs a nested ProvidedContentLambda built from the same color, alpha and content.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ContentLambda8(
    private val color: Long,
    private val alpha: Float?,
    private val content: (Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of changed is passed first, and the second argument is false only when the low two
        // bits equal 2, e.g. changed = 2 gives (0, false) and changed = 3 gives (1, true).
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            // Provides the color to the nested content lambda
            androidx.compose.runtime.g.a(
                ColorLocals.contentColor.provides(ColorValue(color)),
                ComposableLambdas.create(-1624601445, composer, ProvidedContentLambda(color, alpha, content)),
                composer,
                56,
            )
        } else {
            composer.y()
        }
    }
}
