/*
 * Renders the dashboard's row of editing buttons from a mode value and a flag, both passed in by
 * the caller. Each button only sends a DashboardScreen.DashboardUiEvent through onEvent, so a
 * different set of buttons appears only after the caller changes the mode and this composable
 * recomposes. The layout holds no state of its own.
 */
package de.talvovio.meincongstar.features.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonSize
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonStyle
import obfuscated.ThemeDimensions

/**
 * Shows the dashboard editing controls for the given mode, and only NORMAL and EDIT produce any
 * buttons. Clicks are forwarded as events and never change the mode here.
 */
@Composable
fun DashboardConfigurationButtons(
    mode: DashboardViewModel.Mode, hasAddableComponents: Boolean, onEvent: (DashboardScreen.DashboardUiEvent) -> Unit
) {
    when (mode) {
        DashboardViewModel.Mode.NORMAL -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // In NORMAL mode the single start-editing button wraps its content instead of
                // taking the fixed theme width used by the EDIT buttons, and the centred row keeps
                // it in the middle.
                PrimaryButton(
                    text = stringResource(R.string.dashboard_button_start_editing),
                    testTag = "button start editing",
                    style = PrimaryButtonStyle.OUTLINED,
                    size = PrimaryButtonSize.MEDIUM,
                    wrapContent = true,
                    isEnabled = true,
                    onClick = { onEvent(DashboardScreen.DashboardUiEvent.SwitchToEditMode) },
                )
            }
        }

        DashboardViewModel.Mode.EDIT -> {
            // With both buttons present, SpaceBetween pushes add to the left edge and finish to
            // the right. With only finish present, SpaceBetween would place the lone child at the
            // start, so Center is used instead.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (hasAddableComponents) Arrangement.SpaceBetween else Arrangement.Center
            ) {
                if (hasAddableComponents) {
                    // Both EDIT buttons share ThemeDimensions.defaults.buttonWidth, so they stay
                    // equal in width whatever labels the string resources hold.
                    PrimaryButton(
                        text = stringResource(R.string.dashboard_button_add_components),
                        testTag = "button add components",
                        style = PrimaryButtonStyle.OUTLINED,
                        size = PrimaryButtonSize.MEDIUM,
                        fixedWidth = ThemeDimensions.defaults.buttonWidth,
                        isEnabled = true,
                        onClick = { onEvent(DashboardScreen.DashboardUiEvent.SwitchToAddMode) },
                    )
                }
                // Finish is always shown in EDIT mode, so editing can always be left even when
                // nothing can be added.
                PrimaryButton(
                    text = stringResource(R.string.dashboard_button_finish_editing),
                    testTag = "button finish editing",
                    style = PrimaryButtonStyle.FILLED,
                    size = PrimaryButtonSize.MEDIUM,
                    fixedWidth = ThemeDimensions.defaults.buttonWidth,
                    isEnabled = true,
                    onClick = { onEvent(DashboardScreen.DashboardUiEvent.SwitchToNormalMode) },
                )
            }
        }

        // Other modes show no buttons
        else -> {}
    }
}
