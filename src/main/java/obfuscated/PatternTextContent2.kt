/*
 * Shows the captured pattern string as text with pattern-label semantics attached.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class PatternTextContent2(private val pattern: String) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits of changed equal 2 and the composer reports it is
        // skipping.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(
                pattern, SemanticsModifiers.withSemantics(Modifier, PatternLabelSemantics.block), 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068
            )
        }
    }
}
