/*
 * Composable lambda that tags a modifier with "indicator", attaches a draw block that reads
 * animationProgress, and applies colors.tertiary with indicatorShape. It then passes the result to
 * androidx.compose.foundation.layout.j.a. When bits 0-1 of changed equal 2 and composer.u() is
 * true, only composer.y() runs.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@AnnotationD
internal class IndicatorModifierLambda(
    internal val animationProgress: RememberedState<Float>,
    internal val colors: ColorScheme2,
    internal val indicatorShape: AnimationFactory
) : LambdaBase<UnitResult>(2), TwoArgFunction<Composer, Int, UnitResult> {

    override fun invoke(composer: Composer, changed: Int): UnitResult {
        if ((changed and 3) == 2 && composer.u()) {
            composer.y()
        } else {
            val modifier = androidx.compose.ui.layout.t.b(Modifier.T2, "indicator")
            val invalid = composer.N(animationProgress)
            val progress = animationProgress
            var drawBlock = composer.h()
            // The draw block is rebuilt and stored through composer.H only when
            // composer.N(animationProgress) is true or the stored value is Composer.a.b. Otherwise
            // the stored block is reused.
            if (invalid || drawBlock === Composer.a.b) {
                drawBlock = ProgressDrawLambda(progress)
                composer.H(drawBlock)
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.foundation.layout.j.a(
                androidx.compose.foundation.g.b(
                    androidx.compose.ui.graphics.f.a(modifier, drawBlock as (Any?) -> UnitResult),
                    colors.tertiary,
                    indicatorShape
                ),
                composer,
                0
            )
        }
        return UnitResult
    }
}
