package obfuscated

import de.talvovio.validation.Rule
import de.talvovio.validation.StateFlowField
import kotlinx.coroutines.flow.MutableStateFlow

/** This flow as a form input checked by the given rules (register it with a Validator). */
fun <T> MutableStateFlow<T>.asViewInput(vararg rules: Rule<T>): StateFlowField<T> = StateFlowField(this, *rules)
