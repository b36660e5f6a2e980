package obfuscated

/**
 * Provider that always returns null.
 */
object NullProvider : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
