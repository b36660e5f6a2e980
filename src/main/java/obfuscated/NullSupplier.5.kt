package obfuscated

/**
 * Always returns null; share INSTANCE, since the class holds no state.
 */
class NullSupplier : () -> Nothing? {
    override fun invoke() = null

    companion object {
        val INSTANCE = NullSupplier()
    }
}
