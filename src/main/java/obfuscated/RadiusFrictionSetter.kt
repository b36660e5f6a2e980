/*
 * Acts as a one-argument Float lambda that writes each value it receives into radiusFriction,
 * replacing the previous value.
 */
package obfuscated

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class RadiusFrictionSetter(
    private val radiusFriction: qd5<Float>,
) : Lambda<Unit>(1), Function1<Float, Unit> {
    public override fun invoke(value: Float) {
        this.radiusFriction.value = value
    }
}
