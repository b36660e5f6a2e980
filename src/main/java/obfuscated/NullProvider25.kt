package obfuscated

/** Provides a `null` value. */
public object NullProvider25 : () -> Any? {

    /**
     * Holds no state, so this single object instance can be shared by all callers.
     */
    public override fun invoke() : Any? {
        return null
    }
}
