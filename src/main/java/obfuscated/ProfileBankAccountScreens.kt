/*
 * Compose screens for editing a profile's bank account: a top bar with a save action, and a route
 * that renders the form from view model state. The top bar and the route each obtain
 * ChangeBankAccountViewModel from the current screen and send all user input to its handleEvent.
 * The route collects formState and passes its current value and the handler down through a
 * stateless content composable into the form inside PasswordResetLayout.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.features.changebankaccount.ProfileChangeBankAccountUiEvent

@Composable
fun ProfileBankAccountScreen() {
    // LocalScreen must hold an AbstractScreen here, and any other value makes this cast throw.
    val screen = LocalScreen.current as AbstractScreen
    val viewModel by screen.createViewModel<ChangeBankAccountViewModel>()

    AppTopBar(
        title = stringResource(id = R.string.profile_payment_edit_title),
        titleStyle = AppTypography.styles.title.copy(color = AppColors.palette.black),
        actions = {
            ProfileBankAccountSaveButton(
                onEvent = viewModel::handleEvent
            )
        }
    )
}

@Composable
fun ProfileBankAccountRoute() {
    val screen = LocalScreen.current as AbstractScreen
    val viewModel by screen.createViewModel<ChangeBankAccountViewModel>()
    val state = viewModel.formState.collectAsState()

    ProfileBankAccountContent(
        uiState = state.value,
        onEvent = viewModel::handleEvent
    )
}

@Composable
fun ProfileBankAccountContent(
    uiState: ProfileChangeBankAccountUiState,
    onEvent: (ProfileChangeBankAccountUiEvent) -> Unit
) {
    PasswordResetLayout(
        content = {
            ProfileBankAccountForm(
                uiState = uiState,
                onEvent = onEvent
            )
        }
    )
}

@Composable
fun ProfileBankAccountSaveButton(
    onEvent: (ProfileChangeBankAccountUiEvent) -> Unit
) {
    AppText(
        text = stringResource(id = R.string.change_contact_data_button_done),
        modifier = Modifier
            .testTag("profile change bank account save button")
            .debounceClickable(
                onClick = remember(onEvent) {
                    {
                        onEvent(ProfileChangeBankAccountUiEvent.OnSavePressed)
                    }
                }
            ),
        style = AppTypography.styles.button.copy(color = AppColors.palette.primary)
    )
}
