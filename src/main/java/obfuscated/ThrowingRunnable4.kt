package obfuscated

/**
 * Runnable whose [run] always throws a [NullPointerException].
 */
class ThrowingRunnable4 : Runnable {
    /**
     * Throws on every call and never completes normally.
     */
    override fun run() {
        throw NullPointerException()
    }
}
