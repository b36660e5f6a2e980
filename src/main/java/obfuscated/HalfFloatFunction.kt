/*
 * Maps a float to half its value, so 3f gives 1.5f.
 */
package obfuscated

private object HalfFloatFunction : (Float) -> Float {
    override fun invoke(p1: Float): Float {
        val base = FloatConstants.baseValue
        return 0.5f * p1
    }
}
