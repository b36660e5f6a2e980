/*
 * Declares one compile-time integer constant inside a singleton object.
 */
package obfuscated

internal object ConstantHolder4 {
    const val VALUE: Int = 0
}
