/*
 * Content with no output. It calls composer.F and falls back to composer.y() when F returns false.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal object EmptyContent : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        intValue: Int,
    ) {
        // For example, intValue 2 gives arguments 0 and false, and intValue 3 gives 1 and true.
        val shouldExecute = composer.F(
            intValue and 0x1,
            (intValue and 0x3) != 2
        )

        if (!shouldExecute) {
            composer.y()
        }
    }
}
