package obfuscated

/**
 * Context element that swaps in its own state while running and restores the previous one afterwards.
 */
interface TypeScopeHolder<S> : ExecutionContext.Element {
    /**
     * Installs this element's state for [context] and returns the state that was there before.
     */
    fun updateState(context: ExecutionContext): S

    /**
     * Puts back the [state] returned by [updateState].
     */
    fun restoreState(state: S)
}
