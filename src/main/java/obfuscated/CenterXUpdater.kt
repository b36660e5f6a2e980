/*
 * Callback that writes each new float it receives into the shared centerX state.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

class CenterXUpdater(
    private val centerX: MutableState<Float>
) : Lambda<Unit>(1), Function1<Float, Unit> {
    override fun invoke(newValue: Float) {
        centerX.value = newValue
    }
}
