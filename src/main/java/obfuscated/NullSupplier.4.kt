package obfuscated

/**
 * Supplier that returns null on every call and keeps no state.
 */
object NullSupplier : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
