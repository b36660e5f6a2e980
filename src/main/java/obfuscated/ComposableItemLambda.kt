/*
 * Folds change flags for an item and a view-model argument into a dirty mask, then either passes a
 * SerializablePair of both to the composer or skips the group.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ComposableItemLambda(): ComposableFunction4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(item: Any?, viewModel: Any?, composer: Composer, changed: Int) {
        // Bits 4 / 32 mark a changed argument, 2 / 16 an unchanged one.
        var dirty = changed
        if ((changed and 6) == 0) {
            // Only checked when the caller set neither bit 2 nor 4; bit 8 switches to instance
            // comparison, e.g. changed 0 with a new item gives dirty 4.
            dirty = (if (if ((changed and 8) == 0) composer.changed(item) else composer.changedInstance(item)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 32 else 16)
        }
        // The second argument is false only when bits 128, 16 and 2 are set and bit 1 is clear,
        // e.g. dirty 146.
        if (composer.F(dirty and 1, (dirty and 0x93) != 146)) {
            composer.A(SerializablePair(item, viewModel))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
