/*
 * Holds one composable lambda that takes a modifier and hands it to ModifierComposables.render,
 * unless the composer lets it skip.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ComposableSingletonsModifier {
    val modifierContent: ComposableLambdaWrapper =
        ComposableLambdaWrapper(897053925, ModifierContent, false)
}

internal object ModifierContent : (Modifier, Composer, Int) -> Unit {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        var dirty = changed
        // Record whether the modifier changed unless the caller already knows
        if ((dirty and 0xe) == 0) {
            // Bit 4 marks a changed modifier and bit 2 an unchanged one.
            dirty = dirty or (if (composer.changed(modifier)) 4 else 2)
        }
        // Example: changed 16 with an unchanged modifier gives dirty 18, and 18 and 0x5b is 18, so
        // it skips; changed 0 gives dirty 2, so it renders.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ModifierComposables.render(modifier, composer, dirty and 0xe)
        }
    }
}
