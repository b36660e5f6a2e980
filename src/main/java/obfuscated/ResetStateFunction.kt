package obfuscated

object ResetStateFunction : (StateStore.State) -> StateStore.State {
    override operator fun invoke(state: StateStore.State): StateStore.State {
        // The mask 1663 keeps every field of the state except the eighth and ninth
        return StateStore.State.copyDefault(
            state,
            0,
            0,
            false,
            null,
            null,
            0,
            false,
            state.retainedValue,
            false,
            false,
            1663,
        )
    }
}
