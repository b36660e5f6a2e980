/*
 * Wraps an Int in an inline type whose private constructor leaves exactly two values, Offscreen
 * and Auto.
 */
package obfuscated

@JvmInline
@Namaste
value class CompositingStrategy private constructor(private val value: Int) {
    companion object {
        val Offscreen = CompositingStrategy((1))
        val Auto = CompositingStrategy((2))
    }
}
