/*
 * Passes both arguments as a new ValuePair to composer.A when composer.F returns true, and
 * otherwise calls composer.y().
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ValuePairContent : (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(first: Any?, second: Any?, composer: Composer, changed: Int) {
        // Marks each argument as changed or unchanged for the skip check below.
        var dirty: Int
        // With neither bit of 6 set, first is checked by composer.N, or by composer.n when bit 8
        // is set, adding 4 on true and 2 on false.
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.N(first) else composer.n(first)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // second follows the same rule with bits 0x30 and 0x40, adding 32 or 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.N(second) else composer.n(second)) 32 else 16)
        }
        // The flag is false only when dirty under 0x93 equals 146: dirty 0x92 gives false, dirty
        // 0x12 gives true.
        if (composer.F(dirty and 1, (dirty and 0x93) != 146)) {
            composer.A(ValuePair(first, second))
        } else {
            composer.y()
        }
    }
}
