/*
 * Composable slot that folds change bits for its two arguments into the flags word. Bits 6 cover
 * the transform and get 4 or 2; bits 48 cover the index and get 32 or 16. Each is set from a
 * composer check only when the caller left that pair at zero.
 */
package obfuscated

import androidx.compose.runtime.Composer

public class ComposableSlot2 : ComposableFunction4<ModifierTransform, Int, Composer, Int, Unit> {
    public override fun invoke(transform: ModifierTransform, index: Int, composer: Composer, i2: Int) {
        var i = i2
        if ((i2 and 6) == 0) {
            i = (if (composer.N(transform)) 4 else 2) or i2
        }
        if ((i2 and 48) == 0) {
            i = i or (if (composer.k(index)) 32 else 16)
        }
        if (composer.F(i and 1, (i and 147) != 146)) {
            throw NullPointerException()
        } else {
            composer.y()
        }
    }
}
