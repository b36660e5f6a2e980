package obfuscated

/**
 * Implements a no-argument function type but never returns normally.
 */
class InvokeCallback : () -> Any? {
    // Has no value to give; every call fails.
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
