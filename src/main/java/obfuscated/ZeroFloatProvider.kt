/*
 * A singleton no-argument function that always returns 0f.
 */
package obfuscated

object ZeroFloatProvider : Function0<Float> {
    override fun invoke(): Float {
        return 0.0f
    }
}
