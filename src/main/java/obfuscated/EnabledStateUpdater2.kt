/*
 * Maps a StateModel.State to a copy whose enabled flag is true.
 */
package obfuscated

internal object EnabledStateUpdater2 : (StateModel.State) -> StateModel.State {
    override fun invoke(state: StateModel.State) = state.copy(enabled = true)
}
