/*
 * Wraps row content as a composable lambda that calls content with the captured row scope. When
 * the low two bits of changed equal 2 and the composer is skipping, the group is skipped instead.
 * The content is always called with changed set to 0.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class RowContentLambda(
    val content: (ModifierFactory4, Composer, Int) -> Unit,
    val thisRow: ModifierFactory4
) : Lambda<Unit>(arity = 2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing has changed
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(thisRow, composer, 0)
        }
    }
}
