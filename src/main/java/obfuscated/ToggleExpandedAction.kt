package obfuscated

/**
 * Toggles the expanded state.
 *
 * @property expandedDelegate backing state object.
 */
private class ToggleExpandedAction(
    private val expandedDelegate: StateCell<Boolean>,
) : Function0<Unit> {

    /**
     * Two consecutive calls restore the original value.
     */
    override fun invoke() {
        expandedDelegate.value = !expandedDelegate.value
    }
}
