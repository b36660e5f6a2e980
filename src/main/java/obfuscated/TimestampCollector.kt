/*
 * Sink that pairs each collected string with the color state's current a into a UiState and passes
 * it to onUiState.
 */
package obfuscated

internal class TimestampCollector(private final val onUiState: Function1<UiState, Unit>,
        private final val colorState: MutableValueState<aY0>) : ValueSink<String> {
    public override suspend fun a(value: String) {
        val state = UiState(colorState.value.a, value)
        return onUiState.invoke(state)
    }
}
