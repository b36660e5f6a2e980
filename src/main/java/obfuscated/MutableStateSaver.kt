package obfuscated

internal class MutableStateSaver(private val saver: PropertyDescriptor) : Function1<ObservableState<Any?>, ObservableState<Any?>> {

    override fun invoke(input: ObservableState<Any?>): ObservableState<Any?> {
        // Accepts only savable states; restores a new state with the same mutation policy, its
        // value restored through the saver (a null value stays null).
        require(input is SavableMutableState)
        val value = input.value
        val restored: Any? = if (value != null) saver.restore(value) else null
        val policy = input.getPolicy() as MutationPolicy<Any?>
        return androidx.compose.runtime.C.f(restored, policy)
    }
}
