/*
 * Functional interface for a parameterless action with no result, usable as a lambda.
 */
package obfuscated

fun interface ActionCallback {
    fun perform()
}
