package obfuscated

internal class MutableStateSaver : Function1<ObservableState<Any?>, ObservableState<Any?>> {

    override fun invoke(input: ObservableState<Any?>): ObservableState<Any?> {
        // Accepts only savable states; restores a new state holding null with the same mutation
        // policy.
        require(input is SavableMutableState)
        val value = input.value
        if (value != null) {
            throw NullPointerException()
        }
        val policy = input.getPolicy() as MutationPolicy<Any?>
        return androidx.compose.runtime.C.f(null, policy)
    }
}
