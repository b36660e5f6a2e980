package obfuscated

/**
 * Singleton provider whose invoke returns null on every call.
 */
public object NullProvider2 : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
