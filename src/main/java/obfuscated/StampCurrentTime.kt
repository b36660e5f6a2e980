/*
 * Calls act on the state with the owner's clock time in milliseconds, then returns the same state.
 */
package obfuscated

internal class StampCurrentTime(private val owner: TimedStore) : (ObservableState) -> ObservableState {
    override fun invoke(state: ObservableState): ObservableState {
        state.act(owner.clock.currentTimeMillis())
        return state
    }
}
