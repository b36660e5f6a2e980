package obfuscated

/**
 * Function object that always returns null, shared as one instance.
 */
object NullProvider : () -> Any? {
    override fun invoke(): Any? = null
}
