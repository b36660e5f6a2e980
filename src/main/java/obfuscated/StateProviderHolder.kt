package obfuscated

/** Holds a state source together with the provider created for this holder. */
@DataClassAnnotation
class StateProviderHolder(val source: StateSource) : StateProviderOwner() {
    /**
     * Created once per holder, so every call returns the same provider.
     */
    val provider = NestedCounter(this)
    override fun currentProvider(): StateProvider = provider
}
