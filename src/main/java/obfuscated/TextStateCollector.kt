/*
 * Value sink that stores each emitted string in mutableText. It then pairs that string with
 * stateOwner's current isChecked in a UiState and passes the result to onValueChange.
 */
package obfuscated

internal class TextStateCollector(
    val onValueChange: (UiState) -> Unit,
    val mutableText: MutableValueState<String>,
    val stateOwner: MutableValueState<InputState>
) : ValueSink<String> {

    override suspend fun emit(value: String) {
        // The text is stored before the callback runs, so onValueChange already sees the new
        // mutableText value.
        mutableText.value = value
        val input = stateOwner.value
        val newState = UiState(input.isChecked, value)
        onValueChange(newState)
    }
}
