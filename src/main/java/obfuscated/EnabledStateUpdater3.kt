/*
 * State transform that returns a copy of the given state with only isEnabled replaced by the
 * captured value.
 */
package obfuscated

private class EnabledStateUpdater3(
    private val isEnabled: Boolean,
) : (StateContainer.State) -> StateContainer.State {
    override fun invoke(it: StateContainer.State): StateContainer.State {
        return it.copy(
            isEnabled = isEnabled
        )
    }
}
