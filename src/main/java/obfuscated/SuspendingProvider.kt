package obfuscated

/** Generic interface with a single suspending method that takes a two-argument function. */
interface SuspendingProvider<T> {
    /**
     * The result is untyped, so callers must cast it to what they expect.
     */
    suspend fun provide(param: Function2<*, *, *>): Any?
}
