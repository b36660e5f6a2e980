/*
 * Float supplier that always returns zero.
 */
package obfuscated

private object ZeroFloatProvider3 : () -> Float {
    override fun invoke(): Float = 0f
}
