/*
 * Runs the last step of a password reset. The new password is bound to
 * ResetPasswordThirdStepViewModel through data binding, and the activity reacts only to the
 * UiEvents that the view model emits. After a successful reset it offers to store the credential
 * and shows a dialog that cannot be cancelled; confirming it asks the view model to log in with
 * the new password. The login result then picks navigation to the dashboard, the contracts or the
 * login screen. Failure events show an error dialog that may send the user back to the first step,
 * and both back and toolbar home lead up to LoginActivity rather than to the previous step.
 */
package de.talvovio.meincongstar.features.resetpassword

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.app.TaskStackBuilder
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.biometrics.BiometricsHelper
import de.talvovio.meincongstar.features.biometrics.CredentialStore
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import de.talvovio.meincongstar.features.contracts.ContractsActivity
import de.talvovio.meincongstar.features.login.LoginActivity
import de.talvovio.meincongstar.features.login.LoginType
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepViewModel.UiEvent
import de.talvovio.meincongstar.shared.ui.customviews.InputRulesLiveValidationView
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackView
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.databinding.ResetPasswordStep3Binding
import javax.inject.Inject

class ResetPasswordThirdStepActivity : BaseActivity() {

    /**
     * Each dialog is kept in a field so that a repeated event can dismiss the one still showing
     * first, which keeps at most one of each kind on screen.
     */
    private var successDialog: TalvovioAlertDialog? = null
    private var errorDialog: TalvovioAlertDialog? = null

    lateinit var binding: ResetPasswordStep3Binding

    private val viewModel: ResetPasswordThirdStepViewModel by viewModels()

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var credentialStore: CredentialStore

    private fun showSuccessDialog(newPwd: String) {
        // The credential prompt runs in lifecycleScope, apart from the dialog below, and is
        // cancelled if the activity is destroyed before it finishes.
        lifecycleScope.launch {
            credentialStore.askToStoreCredential(viewModel.msisdn, newPwd, LoginType.CLASSIC, BiometricsHelper.SavePasswordCallSite.PASSWORD_CHANGE)
        }

        if (successDialog?.isShowing == true) {
            successDialog?.dismiss()
        }
        // The msisdn is captured now and passed with newPwd to the confirm handler, so login uses
        // the same values that were just submitted.
        val msisdn = viewModel.msisdn
        // Because the dialog is not cancellable, its positive button is the only way to dismiss
        // it, and that button starts the login.
        successDialog = TalvovioAlertDialogBuilder(this)
                .setTitle(R.string.reset_password_step_3_successful_dialog_title)
                .setMessage(R.string.reset_password_step_3_successful_dialog_message)
                .setPositiveButton(R.string.reset_password_step_3_successful_dialog_positive_button) { dialogInterface -> onSuccessDialogConfirmed(msisdn, newPwd, dialogInterface) }
                .setCancelable(false)
                .create()
        successDialog?.show()
    }

    private fun onSuccessDialogConfirmed(msisdn: String, newPwd: String, dialogInterface: DialogInterface) {
        // The login result comes back through uiEvents as NavigateToDashboard, NavigateToContracts
        // or NavigateToLogin.
        viewModel.login(msisdn, newPwd)
    }

    /**
     * LoginActivity is placed beneath DashboardActivity in the new stack, so pressing back on the
     * dashboard lands on login.
     */
    private fun navigateToDashboard() {
        TaskStackBuilder.create(this)
                .addNextIntent(Intent(this, LoginActivity::class.java))
                .addNextIntent(Intent(this, DashboardActivity::class.java))
                .startActivities()
    }

    private fun navigateToContracts() {
        TaskStackBuilder.create(this)
                .addNextIntent(Intent(this, LoginActivity::class.java))
                .addNextIntent(Intent(this, ContractsActivity::class.java).apply {
                    putExtra("SHOULD_RELOAD", true)
                    // Intent has no finish(), so this call goes to the activity, which is finished
                    // while the intent is still being built, before startActivities runs.
                    finish()
                })
                .startActivities()
    }

    private fun navigateToFirstStep() {
        // navigateUpTo returns to the first step and finishes this activity.
        navigateUpTo(Intent(this, ResetPasswordFirstStepActivity::class.java))
    }

    private fun handleUiEvent(uiEvent: ResetPasswordThirdStepViewModel.UiEvent) {
        // The when is exhaustive over the sealed UiEvent, so adding a subclass requires a branch
        // here.
        when (uiEvent) {
            is UiEvent.HandleSuccess -> showSuccessDialog(uiEvent.newPassword)

            is UiEvent.ShowFailureDialog -> showErrorDialog(uiEvent.message, uiEvent.restartFromStep1)

            UiEvent.NavigateToLogin -> navigateToLogin()

            UiEvent.NavigateToDashboard -> navigateToDashboard()

            UiEvent.NavigateToContracts -> navigateToContracts()

            // NavigateBack only hides the keyboard and does not leave the screen.
            UiEvent.NavigateBack -> hideKeyboard()
        }
    }

    private fun showErrorDialog(message: String, restartFromStep1: Boolean) {
        if (errorDialog?.isShowing == true) {
            errorDialog?.dismiss()
        }
        TalvovioAlertDialogBuilder(this)
                .setTitle(R.string.error_dialog_header)
                .setCancelable(false)
                .setMessage(message)
                .apply {
                    // Only a restart error gets a click handler. Otherwise the button just
                    // dismisses the dialog and the user stays here to retry.
                    if (restartFromStep1) {
                        setPositiveButton(getString(R.string.dialog_positive)) { dialogInterface -> onErrorDialogConfirmed(dialogInterface) }
                    } else {
                        setPositiveButton(getString(R.string.dialog_positive), null)
                    }
                }
                .create().also {
                    errorDialog = it
                    errorDialog?.show()
                }
    }

    private fun onErrorDialogConfirmed(dialogInterface: DialogInterface) {
        navigateToFirstStep()
    }

    override fun allowsBackNavigation() = false

    /**
     * Back skips the earlier reset steps and goes up to LoginActivity.
     */
    override fun onBackPressed() {
        navigateUpTo(Intent(this, LoginActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.reset_password_step_3)

        // A lifecycle owner is needed so that LiveData expressions in the layout refresh as the
        // view model changes.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setupToolbar(binding.toolbar, R.drawable.ic_close_white)
        binding.passwordRules.setType(InputRulesLiveValidationView.Type.PASSWORD.name)

        // The observer is tied to this activity's lifecycle, so events are handled only while the
        // activity is at least started.
        viewModel.uiEvents.observe(this) {
            handleUiEvent(it)
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            navigateUpTo(Intent(this, LoginActivity::class.java))
        }
        // Returns true for every item, so it also consumes items other than home without acting on
        // them.
        return true
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // The password input regains focus on every resume, including a return from another
        // screen.
        binding.passwordInput.requestFocus()

        tracking.trackView("Login", "Passwort zurücksetzen - Schritt 3 / 3")

    }

    /**
     * The new-task and clear-task flags empty the task, so LoginActivity is left as the only
     * activity. This is used after a failed login.
     */
    override fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    companion object {

    }
}
