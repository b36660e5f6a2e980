/*
 * Holds a shared state holder and an overscroll spec.
 */
package obfuscated

import kotlin.math.abs

object SpringDefaults {
    val stateHolder = ComposeStateHolder2(LambdaDispatcher7(29))
    val overscrollSpec = object : OverscrollEffectSpec {
        override fun overscrollDelta(overscrollThreshold: Float, start: Float, maxOffset: Float): Float {
            val damping = abs(start + overscrollThreshold - overscrollThreshold)
            val dampingThreshold = 0.3f * maxOffset - 0.0f * damping
            // Example: maxOffset 100 and start 80 give damping 80 and threshold 30. Since 70 < 80
            // ≤ 100, the result is overscrollThreshold − 20.
            return overscrollThreshold - if (damping <= maxOffset && maxOffset - dampingThreshold < damping) {
                maxOffset - damping
            } else {
                dampingThreshold
            }
        }
    }
}
