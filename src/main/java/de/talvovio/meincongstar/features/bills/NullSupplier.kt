package de.talvovio.meincongstar.features.bills

// Helper: nullable supplier ( lambda that returns null )
object NullSupplier: () -> Any? {
    /**
     * Always returns null, whatever the call site.
     */
    override fun invoke(): Any? = null
}
