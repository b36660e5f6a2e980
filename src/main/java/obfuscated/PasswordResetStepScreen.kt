/*
 * Hosts the first password-reset step. Content draws only the top bar, while PreviewScreen renders
 * ResetPasswordStep1Screen with the ResetPasswordViewModel. Once the view is created, the step-one
 * view model's otpResults are observed in the back-stack entry's scope and routed to
 * handleConfirmationCodeResult. The screen needs no authentication, hides the keyboard each time
 * it is shown and reports two fixed analytics content groups each time it is hidden.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen

@GeneratedMarker
class PasswordResetStepScreen(arguments: Bundle) : AbstractScreen(arguments, false, 4) {
    @JvmField
    val viewModel: androidx.lifecycle.V =
        viewModels(ResetPasswordViewModel::class, null, NullResultProvider)

    /**
     * Requested with the key reset_password_step_1, unlike viewModel above, which passes null as
     * its key.
     */
    @JvmField
    val resetPasswordViewModel: androidx.lifecycle.V =
        viewModels(ResetPasswordStepOneViewModel::class, "reset_password_step_1", ResetPasswordStep1Provider)

    @Composable
    override fun Content() {
        ResetPasswordTopBar()
    }

    override fun onViewCreated(activity: MainActivity, lifecycleOwner: Kr4, backStackEntry: BackStackEntry) {
        super.onViewCreated(activity, lifecycleOwner, backStackEntry)

        val otpResults = (resetPasswordViewModel.value as ResetPasswordStepOneViewModel).otpResults
        // Observation is tied to backStackEntry.scope rather than lifecycleOwner; the reference
        // names handleConfirmationCodeResult by its JVM signature, which takes an OtpResult and
        // returns void.
        ResultObservers.observe(
            otpResults,
            backStackEntry.scope,
            ConfirmationCodeResultReference(
                1,
                this,
                PasswordResetStepScreen::class.java,
                "handleConfirmationCodeResult",
                "handleConfirmationCodeResult(Lde/talvovio/meincongstar/features/otp/OtpResult;)V",
                0
            )
        )
    }

    override fun isAuthenticationRequired(): Boolean {
        return false
    }

    override fun onHide() {
        // Only content groups are sent here, the login group followed by this step's group, each
        // time the screen is hidden.
        AnalyticsTracker.sendContentGroupsOnly(
            tracking = tracking,
            contentGroups = listOf("Login", "passwort-zuruecksetzen-rufnummerneingabe")
        )
    }

    override fun onShow() {
        KeyboardHelper.hide(activity)
    }

    @Composable
    override fun PreviewScreen() {
        ResetPasswordStep1Screen(viewModel = viewModel.value as ResetPasswordViewModel)
    }

    companion object
}
