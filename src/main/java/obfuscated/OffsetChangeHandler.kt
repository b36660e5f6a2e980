/*
 * Function object that passes each received NoopBudget's value to setStateValue on the held state.
 */
package obfuscated

import androidx.compose.runtime.MutableState

internal class OffsetChangeHandler(
    private val offsetState: MutableState<NoopBudget>
) : (NoopBudget) -> Unit {
    override fun invoke(p1: NoopBudget) {
        offsetState.setStateValue(p1.value)
    }
}
