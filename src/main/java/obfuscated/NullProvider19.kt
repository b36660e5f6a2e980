package obfuscated

/**
 * Function that always returns null, shared through a static instance field.
 */
class NullProvider19 : () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        @JvmField
        val instance = NullProvider19()
    }
}
