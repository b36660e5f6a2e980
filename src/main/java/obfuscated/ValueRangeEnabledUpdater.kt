/*
 * Sets slider semantics: marks the node disabled when not enabled and always registers a
 * setProgress action delegating to SteppedValueChangeListener with the range and state.
 */
package obfuscated

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress

private class ValueRangeEnabledUpdater(

    private val enabled: Boolean,

    private val valueRange: ClosedFloatingPointRange<Float>,

    private val state: SliderValueState

) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {

        if (!this.enabled) {
            receiver.disabled()
        }

        receiver.setProgress(action = SteppedValueChangeListener(this.valueRange, this.state))
    }
}
