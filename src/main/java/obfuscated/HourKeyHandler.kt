/*
 * Key handler for the hour field that moves selection to the minute field once a second hour digit
 * has been typed.
 */
package obfuscated

internal class HourKeyHandler(
    private val state: HourKeyState,
    private val hourValue: MutableValueState<TimeFieldValue>,
) : Function1<KeyInput, Boolean> {

    override fun invoke(keyEvent: KeyInput): Boolean {
        // The check compares the event's unicode character against the companion's inclusive
        // accepted range.
        val isDigit = keyEvent.nativeEvent.unicodeChar in MIN_ACCEPTED_NUMBER..MAX_ACCEPTED_NUMBER
        if (isDigit) {
            // The selection start is packed into the upper 32 bits.
            val selectionInLegalRange =
                (hourValue.value.selection shr 32).toInt() == 2
            val isLengthAcceptable = hourValue.value.input.text.length == 2

            // Example: hour text "1" plus a typed character in range gives text of length 2 with
            // the cursor at 2, so focus moves to Minute.
            if (selectionInLegalRange && isLengthAcceptable) {
                state.setSelection(TimeFieldSelection.Minute)
            }
        }
        // Returning false on every path leaves the key event unconsumed, so default text handling
        // still applies.
        return false
    }

    companion object {
        private val MIN_ACCEPTED_NUMBER = 48
        private val MAX_ACCEPTED_NUMBER = 57
    }
}
