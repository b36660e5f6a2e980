/*
 * Single-method callback taking an Int, usable as a lambda.
 */
package obfuscated

fun interface IntCallback {
    fun accept(i: Int)
}
