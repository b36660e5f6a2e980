/*
 * Builds the indicator's ripple surface. layout.t.b is applied to Modifier.T2 with
 * "indicatorRipple", then the result is clipped to the shape resolved from
 * IndicatorTokens.indicatorShape. foundation.K.a then combines it with offsetInteractionSource and
 * a remembered ripple before passing it to layout.j.a.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class IndicatorRippleContent(
    private val offsetInteractionSource: TimedCache,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when changed masked with 3 equals 2 and composer.u() returns
        // true, in which case only composer.y() runs.
        if ((changed and 3) != 2 || !composer.u()) {
            val modifier = androidx.compose.ui.layout.t.b(Modifier.T2, "indicatorRipple")
            val shape = clipWithShape(modifier, ShapeDefaults.resolve(IndicatorTokens.indicatorShape, composer))
            val rippleEffect = Ripples.rememberRipple(false, 0f, 0L, composer, 0, 7)
            val g = androidx.compose.foundation.K.a(
                shape,
                offsetInteractionSource,
                rippleEffect
            )
            androidx.compose.foundation.layout.j.a(g, composer, 0)
            return
        } else {
            composer.y()
            return
        }
    }
}
