/*
 * A FlingDecay whose decayTarget and decayDistance both throw NullPointerException on every call.
 */
package obfuscated

@GeneratedMarker
class ThrowingFlingDecay : FlingDecay {

    override fun decayTarget(value: Float, velocity: Float): Float {
        Math.abs(velocity)
        throw NullPointerException()
    }

    override fun decayDistance(velocity: Float): Float {
        throw NullPointerException()
    }
}
