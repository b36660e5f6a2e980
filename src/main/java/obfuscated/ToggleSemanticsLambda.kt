/*
 * Semantics block for a FloatStepSliderState. It marks the node disabled when enabled is false and
 * always attaches a progress action that runs SliderSnapInvoker over the state.
 */
package obfuscated

internal class ToggleSemanticsLambda(private val enabled: Boolean, private val state: FloatStepSliderState) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(p1: SemanticsPropertyReceiver) {

        if (!enabled) {

            SemanticsPropertyHelpers.markDisabled(p1)
        }

        SemanticsPropertyHelpers.setProgressAction(p1, SliderSnapInvoker(state))
    }
}
