/*
 * Returns the captured windowInsets unchanged, read inside its own replace group. The Int argument
 * is ignored.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class WindowInsetsLambda(
    val windowInsets: LayoutMeasurer,
) : LambdaBase<LayoutMeasurer>(2), Function2<Composer, Int, LayoutMeasurer> {
    override fun invoke(p1: Composer, p2: Int): LayoutMeasurer {
        p1.startReplaceGroup(-2061903609)
        val insets = windowInsets
        p1.endReplaceGroup()
        return insets
    }
}
