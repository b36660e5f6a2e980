package obfuscated

/**
 * Evaluated once, when the object is initialized. The choice cannot change later in the process.
 */
object DefaultDispatcherHolder {
    /**
     * Only the value "true" (ignoring case) selects the main-dispatcher branch. An absent property
     * falls back.
     */
    @JvmField
    val defaultDelay: DelayProvider =
        if (SystemProps.read("kotlinx.coroutines.main.delay")?.toBoolean() != true) {
            FallbackExecutor.instance
        } else {
            // touched so the default dispatcher is initialized first
            ThemeTokens2.defaultDispatcher
            val mainDispatcher = MainDispatcherHolder.mainDispatcher
            // use the main dispatcher only if it is a real one that can schedule delays
            if (mainDispatcher.immediate !is MissingDispatcher && mainDispatcher is DelayProvider) mainDispatcher
            else FallbackExecutor.instance
        }
}
