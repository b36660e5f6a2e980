package obfuscated

/**
 * Reset the state flag.
 */
private object ResetFlagAction : Function1<StateHolder, Unit> {
    override fun invoke(holder: StateHolder) {
        // Idempotent; calling again leaves enabled false.
        holder.state.enabled = false
    }
}
