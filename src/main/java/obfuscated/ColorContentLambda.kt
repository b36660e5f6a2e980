/*
 * Composer callback that runs the stored content with LocalContentColor provided from its color,
 * or skips the group.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider

internal class ColorContentLambda(
    val color: Long,
    val content: (Composer, Int) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // For example, flags 2 passes false and 0, which allows a skip, while flags 3 passes true
        // and 1.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            CompositionLocalProvider(
                LocalContentColor provides ColorValue.alphaOf(color),
                wrapComposable(-1072292694, composer, ContentLambda(content)),
                composer,
                56
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
