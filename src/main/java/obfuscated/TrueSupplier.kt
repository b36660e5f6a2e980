/*
 * Private singleton no-argument function that always returns true.
 */
package obfuscated

private object TrueSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
