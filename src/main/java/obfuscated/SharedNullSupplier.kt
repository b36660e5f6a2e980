/*
 * Supplier that always returns null, with one shared INSTANCE.
 */
package obfuscated

class SharedNullSupplier : () -> Nothing? {
    override fun invoke() = null

    companion object {
        val INSTANCE = SharedNullSupplier()
    }
}
