/*
 * Functional interface called with a Float value and a Boolean flag.
 */
package obfuscated

fun interface FloatBooleanCallback {
    fun onChanged(value: Float, isDown: Boolean)
}
