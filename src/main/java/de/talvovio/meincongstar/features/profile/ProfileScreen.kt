package de.talvovio.meincongstar.features.profile

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import obfuscated.Tracker
import de.talvovio.meincongstar.core.ui.components.fairtheme.contractselection.ContractSelectionHeader
import de.talvovio.meincongstar.core.util.collectIn
import obfuscated.BackStackEntry
import obfuscated.BaseScreen
import obfuscated.FairColors
import javax.inject.Inject
import androidx.lifecycle.LifecycleOwner
import obfuscated.NavigationState
import obfuscated.OtpResult
import obfuscated.OtpViewModel
import obfuscated.SpacingTokens

class ProfileScreen(arguments: Bundle) : BaseScreen(arguments, false, true) {

    @Inject
    lateinit var navigationState: NavigationState

    /**
     * The ViewModel is keyed with no tag, so ProfileView resolves this same instance through the
     * screen and both act on one uiState.
     */
    val profileViewModel = lazyViewModel(ProfileViewModel::class, null) { null }

    /**
     * The "profile" key keeps this OTP flow apart from OTP ViewModels that other screens hold
     * under other keys.
     */
    val otpViewModel = lazyViewModel(OtpViewModel::class, "profile") { null }

    override fun trackScreen() {
        Tracker.trackPage(
            trackingContext(),
            listOf("profil")
        )
    }

    override fun onActivityCreated(
        activity: ComponentActivity,
        lifecycleOwner: LifecycleOwner,
        entry: BackStackEntry
    ) {
        super.onActivityCreated(activity, lifecycleOwner, entry)

        // Collecting in the back stack entry's scope keeps results arriving while this entry is
        // alive, not only while Content is composed.
        otpViewModel.value.otpResult.collectIn(entry.scope, ::handleConfirmationCodeResult)
    }

    /**
     * A null result only resets the flow. A result without a "confirmation code target" extra is
     * dropped without navigating.
     */
    private fun handleConfirmationCodeResult(otpResult: OtpResult?) {
        val viewModel = profileViewModel.value
        otpResult?.let {
            val argumentBundle = Bundle()
            argumentBundle.putString("argument otp confirmation code", it.confirmationCode)

            it.extras?.getString("confirmation code target")?.let { target ->
                val deepLinkRoute = "/profile/$target"
                viewModel.navController.navigate(deepLinkRoute, argumentBundle)
            }
        }
        // The result is consumed once handled
        otpViewModel.value.otpResult.value = null
    }

    @Composable
    override fun Content() {
        ProfileView()
    }

    @Composable
    override fun ScreenContent() {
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
