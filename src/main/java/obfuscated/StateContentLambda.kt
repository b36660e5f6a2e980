/*
 * Composable that draws the picker's mode toggle button, padded by PickerLayout.controlPadding and
 * showing the state's selected mode.
 */
package obfuscated

import androidx.compose.foundation.layout.g0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@GeneratedMarker
@Composable
private fun StateContentLambda(state: PickerState) {
    val modifier = g0.e(Modifier, PickerLayout.controlPadding)
    // Because remember is keyed on state, recompositions keep one updater for each state instance.
    PickerLayout.StateToggleButton(modifier, state.selectedMode(), remember(state) { SelectedModeUpdater(state) })
}
