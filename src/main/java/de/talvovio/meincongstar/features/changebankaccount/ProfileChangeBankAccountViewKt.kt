/*
 * Composables for the bank account change screen: a toolbar with a save action, a view that
 * observes the screen state, stateless content that themes it and wraps the form in a base screen,
 * and the save button itself. The header and the view each ask LocalViewModelOwner for
 * ProfileChangeBankAccountViewModel with the same arguments and pass its handleEvent down as the
 * event callback, so user actions such as SaveClicked flow back to the view model while its
 * uiState flows into the content.
 */
package de.talvovio.meincongstar.features.changebankaccount

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import de.talvovio.meincongstar.R

import obfuscated.AppColors
import de.talvovio.meincongstar.core.ui.AppTheme
import obfuscated.AppTypography
import obfuscated.ClickableModifier
import obfuscated.LocalViewModelOwner
import obfuscated.ProfileChangeBankAccountUiState
import obfuscated.Toolbar
import obfuscated.stringFromResource

@Composable
fun ProfileChangeBankAccountHeader() {
    // The save button lives in the toolbar, outside the form, so the header looks up the view
    // model itself to get a handleEvent callback.
    val vm by LocalViewModelOwner.current.viewModel(ProfileChangeBankAccountViewModel::class, null) { null }
    Toolbar(
        title = stringFromResource(R.string.profile_payment_edit_title),
        titleStyle = AppTypography.styles.toolbarTitle.copy(color = AppColors.palette.textPrimary),
        actions = {
            ProfileChangeBankAccountSaveButton(onEvent = vm::handleEvent)
        }
    )
}

@Composable
fun ProfileChangeBankAccountView() {
    val vm by LocalViewModelOwner.current.viewModel(ProfileChangeBankAccountViewModel::class, null) { null }
    // collectAsState makes this composable recompose whenever uiState emits; the current value is
    // read on each composition.
    ProfileChangeBankAccountContent(
        uiState = vm.uiState.collectAsState().value,
        onEvent = vm::handleEvent
    )
}

/**
 * Stateless: it renders whatever state it is given and reports user actions only through onEvent,
 * so it can be driven by any state without a view model.
 */
@Composable
fun ProfileChangeBankAccountContent(
    uiState: ProfileChangeBankAccountUiState,
    onEvent: (ProfileChangeBankAccountUiEvent) -> Unit
) {
    AppTheme {
        // BaseScreen gets the page error state and the same event callback, so error handling and
        // the form send events through one path.
        BaseScreen(
            pageErrorState = uiState.pageErrorState,
            onEvent = onEvent,
            content = {
                ProfileChangeBankAccountForm(uiState = uiState, onEvent = onEvent)
            }
        )
    }
}

@Composable
fun ProfileChangeBankAccountSaveButton(onEvent: (ProfileChangeBankAccountUiEvent) -> Unit) {
    // The test tag lets UI tests find this text; tapping it emits SaveClicked through the callback
    // it was given.
    Text(
        text = stringFromResource(R.string.change_contact_data_button_done),
        modifier = Modifier
            .testTag("profile change bank account save button")
            .ClickableModifier(onClick = { onEvent(ProfileChangeBankAccountUiEvent.SaveClicked) }),
        style = AppTypography.styles.toolbarAction.copy(color = AppColors.palette.textAction)
    )
}
