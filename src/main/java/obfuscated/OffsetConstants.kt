/*
 * Provides one shared Zero AnimationData whose three arguments are zero, exposed to Java as a
 * field.
 */
package obfuscated

class OffsetConstants {
    companion object {
        @JvmField
        val Zero: AnimationData = AnimationData(0.0f, 0.0f, 0L)
    }
}
