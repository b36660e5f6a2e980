package obfuscated

/**
 * Supplier that always answers true.
 */
internal object AlwaysTrueSupplier : () -> Boolean {
    /**
     * An object, so every caller shares this one instance.
     */
    override fun invoke(): Boolean = true
}
