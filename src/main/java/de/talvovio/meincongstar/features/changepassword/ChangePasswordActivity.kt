/*
 * Hosts the password-change form, binding its layout to ChangePasswordViewModel and reacting to
 * two of its flows. When passwordChanged emits true, the user name and new password are stored
 * through CredentialStore, and only in that store's callback does the screen clear loading and
 * finish with RESULT_OK. When unexpectedErrorOccurred emits true, a non-cancelable dialog offers
 * retry or cancel, both delegated to the view model. While isLoading is true, back navigation is
 * refused with a toast.
 */
package de.talvovio.meincongstar.features.changepassword

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.asLiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.biometrics.BiometricsHelper
import de.talvovio.meincongstar.features.biometrics.CredentialStore
import de.talvovio.meincongstar.features.login.LoginType
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.customviews.InputRulesLiveValidationView
import de.talvovio.meincongstar.shared.util.AppInBackgroundTracker
import de.talvovio.meincongstar.shared.util.TalvovioToast
import de.talvovio.meincongstar.shared.tracking.trackAction
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.databinding.ActivityChangePasswordBinding
import javax.inject.Inject

class ChangePasswordActivity : BaseActivity() {

    @Inject
    lateinit var credentialStore: CredentialStore

    @Inject
    lateinit var biometricSettings: BiometricsHelper

    @Inject
    lateinit var appInBackgroundTracker: AppInBackgroundTracker

    @Inject
    lateinit var talvovioToast: TalvovioToast

    private val viewModel: ChangePasswordViewModel by viewModels()
    private var errorDialog: TalvovioAlertDialog? = null

    lateinit var binding: ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        // Without a lifecycle owner the binding would not observe the view model's LiveData, and
        // the layout would not update.
        binding.lifecycleOwner = this
        binding.viewModel = this.viewModel
        setupToolbar(binding.toolbar)

        // asLiveData plus this lifecycle owner means emissions are delivered only while the
        // activity is at least started. A false emission is ignored.
        viewModel.passwordChanged.asLiveData().observe(this, androidx.lifecycle.Observer { onSaveCredentialsRequested(it) })
        viewModel.unexpectedErrorOccurred.asLiveData().observe(this, androidx.lifecycle.Observer { onErrorRequested(it) })
        binding.passwordRules.setType(InputRulesLiveValidationView.Type.PASSWORD.name)
    }

    private fun onSaveCredentialsRequested(saveCredentialsRequested: Boolean) {
        if (saveCredentialsRequested) {
            // The finish step sits inside the callback, so the screen stays open and loading until
            // the store reports back.
            credentialStore.saveCredentials(
                this, viewModel.authModel.userName.value, viewModel.newPassword.value, LoginType.CLASSIC) {
                viewModel.isLoading.value = false
                finishSuccessfully()
            }
        }
    }

    private fun onErrorRequested(errorRequested: Boolean) {
        if (errorRequested) {
            showErrorDialog()
        }
    }

    /**
     * Every menu item, including the toolbar's up arrow, goes through onBackPressed, so the
     * loading guard below also applies here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        // This runs before the check further down. If the tracker reports true, isLoading becomes
        // true and the old-password field is left untouched.
        viewModel.isLoading.value = appInBackgroundTracker.isInBackground()
        super.onResume()
        // Clear the input unless an error dialog is open or a save is still running
        val noDialogShowing = errorDialog == null || !errorDialog?.isShowing()!!
        if (noDialogShowing && !(viewModel.isLoading.value as Boolean)) {
            viewModel.oldPassword.value = ""
            viewModel.isLoading.value = false
        }
        tracker.trackScreen("meine Daten", "Passwort ändern")
    }

    override fun onBackPressed() {
        // The cast assumes isLoading always holds a Boolean.
        if (viewModel.isLoading.value as Boolean) {
            talvovioToast.show(
                this, getString(R.string.change_password_back_navigation_blocked), Toast.LENGTH_SHORT)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The dialog is kept in a field so onResume can ask whether it is still showing.
     */
    private fun showErrorDialog() {
        // Because setCancelable is false, the dialog can only be closed through retry or the
        // negative button.
        errorDialog = TalvovioAlertDialogBuilder(this)
            .setMessage(getString(R.string.error_dialog_message))
            .setTitle(getString(R.string.error_dialog_header))
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.dialog_retry)) { viewModel.retry() }
            .setNegativeButton(
                getString(R.string.dialog_negative)) { dialogInterface -> dismissAndCancel(dialogInterface) }
            .create()
        errorDialog?.show()
    }

    /**
     * The dialog is dismissed before the view model cancels.
     */
    private fun dismissAndCancel(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        viewModel.cancel()
    }

    private fun finishSuccessfully() {
        tracker.trackAction(
            "meine_daten", TrackingEventType.Action, "Passwort - Änderungen übernommen")
        val result = Intent()
        // The extra carries a string resource id rather than text, so the caller resolves the
        // success message itself.
        result.putExtra("res_id", R.string.change_password_change_success)
        setResult(RESULT_OK, result)
        finish()
    }
}
