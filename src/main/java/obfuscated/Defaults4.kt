/*
 * Private holder of a single compile-time constant, VALUE, equal to 0.
 */
package obfuscated

@ClassInfo
private object Defaults4 {
    public const val VALUE: Int = 0
}
