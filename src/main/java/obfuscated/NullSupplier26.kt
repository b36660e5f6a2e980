package obfuscated

/** The supplier of null. */
object NullSupplier26 : () -> Void? {
    /**
     * Always returns null. Void has no instances, so null is its only value.
     */
    override operator fun invoke(): Void? = null
}
