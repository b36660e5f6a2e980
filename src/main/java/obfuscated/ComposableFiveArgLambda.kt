/*
 * Takes four untyped values plus a Composer and a changed bitmask, and builds a dirty mask from
 * them. It then either passes the four values to composer.A as one array or calls composer.y.
 */
package obfuscated

import androidx.compose.runtime.Composer

/**
 * Composable lambda that hands its four arguments to the composer.
 */
internal class ComposableFiveArgLambda : SixArgFunction<Any?, Any?, Any?, Any?, Composer, Int, Unit> {
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        composer: Composer,
        changed: Int
    ) {
        // Collects change flags for the arguments, then passes them on or skips.
        val firstChanged = if ((changed and 8) == 0) composer.N(first) else composer.n(first)
        // Each argument has its own field in dirty: 2 or 4 for the first, then 16 or 32, 128 or
        // 256, and 1024 or 2048 for the rest.
        var dirty = if ((changed and 6) == 0) (if (firstChanged) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            val secondChanged = if ((changed and 0x40) == 0) composer.N(second) else composer.n(second)
            dirty = dirty or (if (secondChanged) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            val thirdChanged = if ((changed and 0x200) == 0) composer.N(third) else composer.n(third)
            dirty = dirty or (if (thirdChanged) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            val fourthChanged = if ((changed and 0x1000) == 0) composer.N(fourth) else composer.n(fourth)
            dirty = dirty or (if (fourthChanged) 2048 else 1024)
        }
        // With changed = 0 and nothing changed, dirty is 1170; masked with 0x2493 it stays 1170,
        // not 9362, so F gets true.
        if (composer.F(dirty and 1, (dirty and 0x2493) != 9362)) {
            composer.A(arrayOf<Any?>(first, second, third, fourth))
        } else {
            composer.y()
        }
    }
}
