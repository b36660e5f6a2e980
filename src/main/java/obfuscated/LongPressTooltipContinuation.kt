/*
 * Sets the long-press state to true and waits on the overlay with user input prevented. Afterwards
 * it collects the state through a LongPressCollector.
 */
package obfuscated

suspend fun handleLongPress(
    isLongPressedFlow: MutableState2<Boolean>,
    state: DismissibleOverlay
): Unit {
    try {
        isLongPressedFlow.setValue(true)
        state.awaitResult(InteractionMode.PreventUserInput)
    } catch (cause: Throwable) {
        val collector = LongPressCollector(state, null)
        FlowHelper.collect(isLongPressedFlow, collector)
        throw cause
    }
    val collector = LongPressCollector(state, null)
    FlowHelper.collect(isLongPressedFlow, collector)
}
