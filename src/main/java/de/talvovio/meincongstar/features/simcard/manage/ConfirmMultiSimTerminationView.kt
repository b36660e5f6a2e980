/*
 * Shows a screen that asks the user to confirm ending a multi-SIM and turns their answer into an
 * action. The stateful wrapper collects the view model's UI state and passes it to the stateless
 * content composable along with an event handler. Taps come back from the content as
 * ConfirmMultiSimTerminationEvent values through onEvent. Confirm starts the termination in the
 * view model, and Cancel navigates back. The content renders its body inside ProgressLayout, which
 * receives state.contentState and the same onEvent.
 */
package de.talvovio.meincongstar.features.simcard.manage

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton as primaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton as secondaryButton
import obfuscated.AppTheme
import obfuscated.ConfirmMultiSimTerminationUiState

@Composable
internal fun ConfirmMultiSimTerminationView(
    navController: NavController,
    viewModel: ConfirmMultiSimTerminationViewModel,
) {
    // collectAsState recomposes this function each time the view model emits a new state, and the
    // by delegate reads the latest value.
    val uiState by viewModel.uiState.collectAsState()

    // The content only sees state and a callback, so it can be driven by any state and handler;
    // this wrapper alone connects events to the view model and navigation.
    ConfirmMultiSimTerminationContent(uiState, onEvent = { event ->
        when (event) {
            is ConfirmMultiSimTerminationEvent.Confirm -> {
                // Confirm only triggers the termination in the view model; this handler does not
                // navigate.
                viewModel.terminateSimCard()
            }

            is ConfirmMultiSimTerminationEvent.Cancel -> {
                // Cancel leaves the screen without calling the view model.
                navController.navigateBack()
            }
        }
    })
}

/**
 * Screen to confirm the termination of a multi sim
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ConfirmMultiSimTerminationContent(
    state: ConfirmMultiSimTerminationUiState,
    onEvent: (ConfirmMultiSimTerminationEvent) -> Unit,
) {
    // This value spaces headline from description and description from the confirm button, and
    // half of it separates the two buttons.
    val verticalPadding =
        dimensionResource(R.dimen.default_vertical_one_and_a_half_margin)
    val horizontalPadding = dimensionResource(R.dimen.default_horizontal_margin)

    ComposeMainTheme {
        // The Scaffold has an empty top bar and its content lambda ignores the padding it is
        // given, which the SuppressLint annotation on this function allows.
        Scaffold(modifier = Modifier
            .fillMaxSize()
            .testTag("confirm multi sim termination root"),
            topBar = {},
            content = {
                val scrollState = rememberScrollState()
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState),
                    color = AppTheme.colors.background
                ) {
                    // The trailing lambda is the screen body; ProgressLayout receives
                    // state.contentState and onEvent together with it.
                    ProgressLayout(state.contentState, onEvent) {
                        // The row holds a single column and pads it with the horizontal margin and
                        // the default vertical margin, which differs from verticalPadding.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = horizontalPadding,
                                    vertical = dimensionResource(R.dimen.default_vertical_margin)
                                )
                        ) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // Test tags on each element let UI tests find the headline,
                                // description and buttons.
                                Text(
                                    modifier = Modifier.testTag("confirm multi sim termination headline"),
                                    text = stringResource(R.string.confirm_multisim_termination_header),
                                    color = AppTheme.colors.text,
                                    style = AppTheme.typography.headline,
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.height(verticalPadding))
                                Text(
                                    modifier = Modifier.testTag("confirm multi sim termination description"),
                                    text = stringResource(R.string.confirm_multisim_termination_description),
                                    color = AppTheme.colors.text,
                                    style = AppTheme.typography.body,
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.height(verticalPadding))
                                // The primary button takes a string resource id and its test tag
                                // positionally, while the secondary button below takes an already
                                // resolved string and a named test tag.
                                primaryButton(
                                    R.string.confirm_multisim_termination_button,
                                    "confirm multi sim termination button",
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    // Tapping confirm only emits the event; the wrapper decides
                                    // what it does.
                                    onEvent(ConfirmMultiSimTerminationEvent.Confirm)
                                }
                                // For example, if the one-and-a-half margin resolves to 24dp, the
                                // gap between the buttons is 12dp.
                                Spacer(modifier = Modifier.height(verticalPadding / 2))
                                secondaryButton(
                                    testTag = "confirm multi sim termination cancel",
                                    text = stringResource(R.string.confirm_multisim_termination_cancel)
                                ) {
                                    // Cancel is emitted the same way and handled by the wrapper as
                                    // a back navigation.
                                    onEvent(ConfirmMultiSimTerminationEvent.Cancel)
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
