package obfuscated

/**
 * Returns the current value held by the host's state.
 */
internal class LazyValueFunction(
    /**
     * The host whose state is read.
     */
    private val owner: ValueHost
) : () -> HostValue {

    override fun invoke(): HostValue {
        // The host state must be an ObservableValue, or the cast throws ClassCastException.
        return (owner.state as ObservableValue).value as HostValue
    }
}
