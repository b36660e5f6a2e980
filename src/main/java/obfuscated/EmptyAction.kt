/*
 * Provides a shared callback that does nothing when invoked.
 */
package obfuscated

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
