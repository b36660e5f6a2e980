/*
 * Holds a single integer constant, DEFAULT_VALUE, fixed at 0.
 */
package obfuscated

internal object ConstantHolder {
    const val DEFAULT_VALUE: Int = 0
}
