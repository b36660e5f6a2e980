package obfuscated

import de.talvovio.validation.Rule
import de.talvovio.validation.StateFlowField
import kotlinx.coroutines.flow.MutableStateFlow

/** A form field over this state, checked by the given rules (register it with a Validator). */
fun <T> validatedField(flow: MutableStateFlow<T>, vararg rules: Rule<T>): StateFlowField<T> =
    de.talvovio.validation.validatedField(flow, *rules)
