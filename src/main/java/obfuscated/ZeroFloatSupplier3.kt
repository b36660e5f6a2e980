/*
 * A stateless, no-argument function that returns 0.0f on every call.
 */
package obfuscated

import kotlin.jvm.functions.Function0

internal object ZeroFloatSupplier3 : nd4<Float>(0), Function0<Float> {
    override fun invoke(): Float {
        return 0.0f
    }
}
