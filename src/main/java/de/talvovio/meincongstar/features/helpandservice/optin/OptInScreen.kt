/*
 * Shows the opt-in headline and text in a scrolling column with three buttons, and each button
 * click is passed straight to the view model. The screen itself reacts only to two LiveData
 * streams from that model. Any consentSaved emission sends the user home. A true privacyRequested
 * emission opens the "privacy" route with "ShowFinishButton" set. Back closes the whole task
 * instead of popping a single entry.
 */
package de.talvovio.meincongstar.features.helpandservice.optin

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.features.helpandservice.privacy.OptInViewModel

/**
 * The tracking opt-in asked once after the first login (route "opt_in"): the headline, the opt-in
 * text, and accept / decline, which store the choice and close the screen.
 */
internal class OptInScreen(arguments: Bundle) :
    AbstractScreen(
        arguments
    ) {

    /**
     * The view model is created through the base class and shared by the observers and button
     * handlers in Content.
     */
    val viewModel by createViewModel(OptInViewModel::class)

    override val title: String
        get() = getStringRes(R.string.opt_in_title)

    /**
     * Asked right after the login, before any contract is chosen.
     */
    override fun isAuthenticationRequired() = false

    /**
     * finishAffinity finishes this activity and every activity below it in the same task, so back
     * never returns to the screens shown before the opt-in.
     */
    override fun popBackStackOrFinish() {
        activity.finishAffinity()
    }

    @Composable
    override fun Content() {
        // Keyed on viewModel, so the observers are attached once per view-model instance rather
        // than on every recomposition. onDispose removes them again, which keeps duplicate
        // observers from stacking on the same LiveData.
        DisposableEffect(viewModel) {
            // Navigates home on every emission, whether the value is true or false.
            val closeScreen = Observer<Boolean> { navigateHome() }
            val openPrivacy = Observer<Boolean> { openPrivacyScreen ->
                if (openPrivacyScreen) {
                    val args = Bundle()
                    args.putBoolean("ShowFinishButton", true)
                    navController.navigate("privacy", args)
                }
            }
            // Bound to viewLifecycleOwner, so the callbacks fire only while the view is active.
            viewModel.consentSaved.observe(viewLifecycleOwner, closeScreen)
            viewModel.privacyRequested.observe(viewLifecycleOwner, openPrivacy)
            onDispose {
                viewModel.consentSaved.removeObserver(closeScreen)
                viewModel.privacyRequested.removeObserver(openPrivacy)
            }
        }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.opt_in_headline))
            Text(stringResource(R.string.opt_in_text), Modifier.padding(vertical = 16.dp))
            // Passes 1 to onOptInAction, while decline passes 0 and accept calls saveConsent
            // directly.
            TextButton(onClick = { viewModel.onOptInAction(1) }) {
                Text(stringResource(R.string.opt_in_title))
            }
            Button(onClick = { viewModel.saveConsent(true) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.opt_in_accept))
            }
            OutlinedButton(onClick = { viewModel.onOptInAction(0) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.opt_in_decline))
            }
        }
    }
}
