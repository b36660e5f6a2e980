package obfuscated

/**
 * Lambda that clears flag `d` on the given holder's state.
 */
internal object ResetFlagAction3 : nd4<S19>(1), Function1<StateHolder, S19> {
    /**
     * Only d is changed; every other field of the state is left as it is.
     */
    override fun invoke(holder: StateHolder): S19 {
        holder.state.d = false
        return S19.a
    }
}
