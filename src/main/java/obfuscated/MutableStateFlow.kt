package obfuscated

/**
 * State flow whose [value] can be updated.
 */
interface MutableStateFlow<T : Any> : FlowState<T>, StateSink<T> {

    /**
     * Current state value of this state flow.
     *
     * This is a mutable representation of [FlowState.value] that can be modified.
     */
    override var value: T

    /**
     * Decides whether an expected value and a new value count as equal for this flow.
     */
    fun areEqual(expectedValue: Any, newValue: Any): Boolean
}
