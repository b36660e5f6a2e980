/*
 * A composable lambda that renders DatePickerContent for a DatePickerState. It passes the state's
 * current value and a remembered StateUpdateLambda that serves as the change callback.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@TypeMarker
private class StateBoundLambda(
    private val state: DatePickerState,
) : Lambda<Unit>(arity = 2), Function2<Composer, Int, Unit> {

    override fun invoke(startRestartGroup: Composer, p: Int) {
        // Skips recomposition when nothing has changed.
        if ((p and 3) == 2 && startRestartGroup.skipping) {
            startRestartGroup.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.g0.e(Modifier, DatePickerContent.alignment)
            val isLoading = state.value()
            val stateChanged = startRestartGroup.changed(state)
            var onValueChange = startRestartGroup.rememberedValue()
            // The callback is rebuilt only when the state instance has changed or nothing is
            // remembered yet; otherwise the same lambda is reused across recompositions.
            if (stateChanged || onValueChange == Composer.Empty) {
                onValueChange = StateUpdateLambda(state = state)
                startRestartGroup.updateRememberedValue(onValueChange)
            }
            // This cast relies on the remembered value always being the StateUpdateLambda stored
            // above, used as a Function1 of Int.
            DatePickerContent.render(
                modifier,
                isLoading,
                onValueChange as Function1<Int, Unit>,
                startRestartGroup,
                6
            )
        }
    }
}
