package obfuscated

/**
 * Any ResultCallback4 slot given this instance throws on its first result.
 */
class ThrowingConsumer5 : ResultCallback4 {
    override fun onResult(result: Any) {
        // No implementation is present; every call fails.
        throw NullPointerException()
    }
}
