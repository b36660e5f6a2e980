/*
 * Snap offset spec whose approach offset is always zero, whatever the velocity and decay offset.
 */
package obfuscated

class ZeroFloatSpec : SnapOffsetSpec {
    override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float {
        return 0.0f
    }

    override fun calculateSnapOffset(velocity: Float): Float {
        throw NullPointerException()
    }
}
