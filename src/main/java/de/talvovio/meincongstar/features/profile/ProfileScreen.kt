/*
 * Shows the profile feature as a screen: it builds the profile and confirmation-code view models,
 * records a "profil" view event each time it is shown, and renders ProfileView under a contract
 * selection header. In onCreate it starts collecting confirmation-code results. A result whose
 * custom arguments carry a target leads to navigation to a profile sub-route with the code
 * attached. After every emission the shared result is set back to null.
 */
package de.talvovio.meincongstar.features.profile

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.core.ui.components.fairtheme.contractselection.ContractSelectionHeader
import de.talvovio.meincongstar.core.util.collectIn
import obfuscated.BackStackEntry
import de.talvovio.meincongstar.core.ui.AbstractScreen
import obfuscated.FairColors
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import de.talvovio.meincongstar.core.ui.MainActivity
import obfuscated.ConfirmationCodeResult as OtpResult
import obfuscated.ConfirmationCodeSharedViewModel as OtpViewModel
import obfuscated.SpacingTokens

class ProfileScreen(arguments: Bundle) : AbstractScreen(arguments, false, true) {

    val profileViewModel = createViewModel(ProfileViewModel::class, null) { null }

    /**
     * Passes "profile" as the second argument, where the profile view model above passes null.
     */
    val otpViewModel = createViewModel(OtpViewModel::class, "profile") { null }

    override fun onShow() {
        tracking.trackViewEvent(listOf("profil"))
    }

    override fun onCreate(
        activity: MainActivity,
        lifecycleOwner: LifecycleOwner,
        entry: BackStackEntry
    ) {
        super.onCreate(activity, lifecycleOwner, entry)

        // Collection runs in the lifecycle owner's scope, so it is tied to that owner rather than
        // to this screen object, and it only starts after the base class setup has run.
        otpViewModel.value.completed.collectIn(lifecycleOwner.lifecycleScope) { handleConfirmationCodeResult(it) }
    }

    private fun handleConfirmationCodeResult(otpResult: OtpResult?) {
        otpResult?.let {
            val argumentBundle = Bundle()
            argumentBundle.putString("argument otp confirmation code", it.code)

            // Example: a target of "email" navigates to "/profile/email" with the code stored
            // under "argument otp confirmation code". Without custom arguments or a target nothing
            // navigates, but the result is still cleared below.
            it.customArguments?.getString("confirmation code target")?.let { target ->
                val deepLinkRoute = "/profile/$target"
                navController.navigate(deepLinkRoute, argumentBundle)
            }
        }
        // The result is consumed once handled
        otpViewModel.value.completed.value = null
    }

    @Composable
    override fun Content() {
        ProfileView()
    }

    @Composable
    override fun TopBar() {
        Box(
            modifier = Modifier
                .background(FairColors.default.background)
                .padding(top = SpacingTokens.default.headerTop)
        ) {
            ContractSelectionHeader(
                modifier = Modifier.padding(
                    start = SpacingTokens.default.screenHorizontal,
                    end = SpacingTokens.default.screenHorizontal,
                )
            )
        }
    }
}
