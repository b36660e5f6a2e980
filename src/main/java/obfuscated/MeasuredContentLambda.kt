/*
 * Composable lambda whose three fields are set after construction and must all be non-null when
 * invoke runs, or the !! operators throw. Each run sets contentTracker to UnitResult, then calls
 * measurer.measureContent(0, composer), then runs content, in that order.
 */
package obfuscated

import androidx.compose.runtime.Composer

class MeasuredContentLambda protected constructor() : LambdaBase<UnitResult>(2),
    TwoArgFunction<Composer, Int, UnitResult> {

    internal var content: TwoArgFunction<Composer, Int, UnitResult>? = null
    internal var contentTracker: MutableValueHolder<UnitResult>? = null
    internal var measurer: LayoutMeasurer? = null

    override fun invoke(composer: Composer, changed: Int): UnitResult {
        if ((changed and 3) == 2 && composer.u()) {
            composer.y()
        } else {
            contentTracker!!.value = UnitResult
            measurer!!.measureContent(0, composer)
            content!!.invoke(composer, 0)
        }
        return UnitResult
    }
}
