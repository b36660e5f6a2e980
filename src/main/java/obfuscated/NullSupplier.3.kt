package obfuscated

/**
 * Stateless singleton supplier; every call returns null.
 */
object NullSupplier : () -> Any? {

    override fun invoke(): Any? {
        return null
    }
}
