/*
 * Single-method callback receiving one value of type T, convertible from a lambda.
 */
package obfuscated

fun interface ResultCallback4<T> {
    fun onResult(value: T)
}
