/*
 * Composes the third reset-password screen: ResetPasswordStep3View looks up its view model through
 * LocalViewModelOwner, collects uiState and passes the state plus handleEvent to
 * ResetPasswordStep3Content. That content wraps ResetPasswordStep3ContentView in
 * StateFlows.Provide and BillsScaffold.Scaffold, and ResetPasswordStep3Toolbar shows the title.
 */
@file:JvmName("ResetPasswordStep3ViewKt")

package de.talvovio.meincongstar.features.resetpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

import de.talvovio.meincongstar.R

import obfuscated.BillsScaffold
import obfuscated.LocalViewModelOwner
import obfuscated.ResetPasswordStep3UiState
import obfuscated.StateFlows
import obfuscated.StringResources
import obfuscated.TopBar

@Composable
fun ResetPasswordStep3View() {
    // The lookup passes null and NullSupplier, so the view model is built without extra
    // parameters.
    val viewModel by LocalViewModelOwner.current.lazyViewModel(
        ResetPasswordStep3ViewModel::class, null, NullSupplier
    )
    val uiState by viewModel.uiState.collectAsState()
    ResetPasswordStep3Content(
        uiState = uiState,
        onEvent = viewModel::handleEvent,
    )
}

@Composable
fun ResetPasswordStep3Content(
    uiState: ResetPasswordStep3UiState,
    onEvent: (ResetPasswordStep3Event) -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the content view's focus
    // requests always target the same object.
    val focusRequester = remember { FocusRequester() }
    StateFlows.Provide(content = {
        BillsScaffold.Scaffold(
            toolbar = uiState.toolbar,
            onEvent = onEvent,
            content = {
                ResetPasswordStep3ContentView(
                    uiState = uiState,
                    onEvent = onEvent,
                    focusRequester = focusRequester,
                )
            },
        )
    })
}

@Composable
fun ResetPasswordStep3Toolbar() {
    TopBar.Title(
        title = StringResources.string(R.string.reset_password_toolbar_title),
    )
}
