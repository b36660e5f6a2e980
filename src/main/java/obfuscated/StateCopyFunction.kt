package obfuscated

/**
 * Copies the factory's properties into the given state.
 */
private class StateCopyFunction(val factory: RadioFormViewFactory) : (LayoutState.Radio) -> LayoutState.Radio {
    /**
     * Properties are read on every call, and only identifier and responseType change.
     */
    override fun invoke(state: LayoutState.Radio): LayoutState.Radio {
        val props = factory.properties
        return state.copy(identifier = props.identifier, responseType = props.responseType)
    }
}
