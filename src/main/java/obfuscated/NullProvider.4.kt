package obfuscated

/**
 * A provider that always returns null.
 */
object NullProvider : () -> Any? {
        override fun invoke(): Any? = null
    }
