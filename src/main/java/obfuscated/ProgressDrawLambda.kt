/*
 * Callback that reads the holder's current float on every call and hands it to the receiver, so
 * the latest value is always used.
 */
package obfuscated

import androidx.compose.ui.graphics.g

internal class ProgressDrawLambda(
    @JvmField val animationProgress: ValueHolder<Float>
) : LambdaBase<UnitValue>(1), Function1<g, UnitValue> {

    override fun invoke(scope: g): UnitValue {
        scope.d(animationProgress.value)
        return UnitValue.INSTANCE
    }
}
