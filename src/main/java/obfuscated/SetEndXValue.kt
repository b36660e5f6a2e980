/*
 * Callback that writes each Float it receives into the given mutable state holder.
 */
package obfuscated

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class SetEndXValue(
    private val endXDelegate: MutableState<Float>,
) : Lambda<Unit>(1), Function1<Float, Unit> {
    override fun invoke(value: Float) {
        endXDelegate.value = value
    }
}
