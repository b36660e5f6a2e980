/*
 * Writes each float it receives into the hue state, replacing the previous value.
 */
package obfuscated

import androidx.compose.runtime.MutableState

internal class HueSetterLambda(
    val hue: MutableState<Float>,
) : LambdaBase<Unit>(1), Function1<Float, Unit> {
    override fun invoke(hValue: Float) {
        hue.value = hValue
    }
}
