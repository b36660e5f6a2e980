/*
 * Function object with no state that returns 0f on every call.
 */
package obfuscated

internal object ZeroFloatSupplier2 : () -> Float {
    override fun invoke(): Float {
        return 0f
    }
}
