/*
 * Builds the initial text-field state for an hour field as a Compose MutableState. It passes the
 * state's display value through formatDigits with 6.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

private class MutableStateInitializer(private val state: AnalogTimeHourState) :
    LambdaBase<MutableState<TextFieldValue>>(0), Function0<MutableState<TextFieldValue>> {
    override fun invoke(): MutableState<TextFieldValue> {
        return mutableStateOf(
            TextFieldValue(text = formatDigits(state.displayValue(), 6))
        )
    }
}
