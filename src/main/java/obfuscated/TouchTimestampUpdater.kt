/*
 * Stamps the state with the store clock's current time in milliseconds and returns that same state
 * instance.
 */
package obfuscated

internal class TouchTimestampUpdater(
    private val this_: TimestampedStateStore,
) : (ObservableState) -> ObservableState {
    override fun invoke(state: ObservableState): ObservableState {
        state.updateTimestamp(this_.clock.currentTimeMillis())
        return state
    }
}
