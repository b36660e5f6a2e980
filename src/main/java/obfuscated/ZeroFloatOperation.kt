/*
 * Float function that ignores both arguments and always returns 0f.
 */
package obfuscated

object ZeroFloatOperation : (Float, Float) -> Float {
    override fun invoke(a: Float, b: Float): Float {
        return 0.0f
    }
}
