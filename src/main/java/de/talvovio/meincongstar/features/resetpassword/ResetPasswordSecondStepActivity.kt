/*
 * Shows the second reset step, where the user enters the confirmation code for the number from
 * step 1. The activity binds its layout to ResetPasswordSecondStepViewModel, starts the model's
 * timer on creation and reacts to the model's events. Depending on the event, it opens step 3 with
 * the number and code, shows an error dialog, finishes to go back to step 1, hides the keyboard,
 * or shows a toast when a code was taken from the clipboard. Each resume refocuses the code field,
 * tries the clipboard again and records a screen view. Back and the toolbar icon both go up to
 * LoginActivity.
 */
package de.talvovio.meincongstar.features.resetpassword

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.login.LoginActivity
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.util.TalvovioToast
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackScreenView
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.databinding.ResetPasswordStep2Binding
import javax.inject.Inject

class ResetPasswordSecondStepActivity : BaseActivity() {
    @Inject lateinit var talvovioToast: TalvovioToast
    @Inject lateinit var tracking: Tracking

    lateinit var binding: ResetPasswordStep2Binding
    private val viewModel: ResetPasswordSecondStepViewModel by viewModels()

    private var errorDialog: TalvovioAlertDialog? = null

    lateinit var etConfirmationCode: EditText

    public override fun allowsBackNavigation(): Boolean {
        return false
    }

    private fun navigateToThirdStep() {
        // The extra keys are plain strings, so the receiving activity has to read exactly these
        // names.
        val intent = Intent(this, ResetPasswordThirdStepActivity::class.java).apply {
            putExtra("RESET_PASSWORD_EXTRA_MSISDN", viewModel.msisdn)
            putExtra("RESET_PASSWORD_EXTRA_CONFIRMATION_CODE", viewModel.codeField.value)
        }

        startActivity(intent)
    }

    /**
     * Handles view related state based on events triggered from the viewmodel
     */
    private fun handleViewState(event: ResetPasswordSecondStepViewModel.Event) {
        when(event) {
            is ResetPasswordSecondStepViewModel.Event.ShowFailureDialog -> showErrorDialog(event.message, event.restartFromStep1)
            is ResetPasswordSecondStepViewModel.Event.Continue -> navigateToThirdStep()
            is ResetPasswordSecondStepViewModel.Event.ResendCode -> finish() // restart from step 1
            is ResetPasswordSecondStepViewModel.Event.Loading -> hideKeyboard()
            is ResetPasswordSecondStepViewModel.Event.CodeAutoFilled -> showClipboardToast()
        }
    }

    private fun showClipboardToast() {
        talvovioToast.show(this, getString(R.string.reset_password_stel_2_read_from_clipboard), Toast.LENGTH_SHORT)
    }

    private fun showErrorDialog(message: String, finishOnDismiss: Boolean) {
        // The dialog is rebuilt for each failure, so it always shows the latest message and the latest
        // finish-on-dismiss choice.
        errorDialog?.dismiss()
        errorDialog = null
        if (errorDialog == null) {
            errorDialog = TalvovioAlertDialogBuilder(this)
                .setTitle(R.string.error_dialog_header)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.dialog_positive)) { di ->
                    onErrorDialogDismissed(finishOnDismiss, di)
                }
                .create()
        }

        errorDialog?.apply {
            if (!isShowing) {
                show()
            }
        }
    }

    /**
     * Only failures flagged restartFromStep1 finish this activity; other failures just close the
     * dialog and leave the user on the code screen.
     */
    private fun onErrorDialogDismissed(finishActivity: Boolean, di: DialogInterface) {
        if (finishActivity) {
            finish()
        }
    }

    /**
     * Goes up to LoginActivity instead of the previous screen, so step 1 is skipped.
     */
    override fun onBackPressed() {
        val upIntent = Intent(this, LoginActivity::class.java)

        // return to login screen when back button is pressed
        navigateUpTo(upIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the lifecycle owner lets the layout's bindings to viewModel LiveData update the
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.reset_password_step_2)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        etConfirmationCode = binding.codeInput
        setNavigationIcon(binding.toolbar, R.drawable.ic_close_white)

        // Runs on every creation, including after a configuration change.
        viewModel.startTimer()
        viewModel.events.observe(this) {
            handleViewState(it)
        }
    }

    /**
     * Every menu item, including the close icon set as the navigation icon, is handled as back.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        hideKeyboard()
        onBackPressed()
        return true
    }

    /**
     * The keyboard is closed whenever the screen is paused, so it is not left open over whatever
     * comes next.
     */
    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Focus on the code input field for a better user experience
        etConfirmationCode.requestFocus()

        // Pre-enter code from clipboard
        viewModel.pasteCodeFromClipboard(this)

        // Recorded on every resume, so coming back from step 3 or from the background counts as
        // another view.
        tracking.trackScreenView("Login", "Passwort zurücksetzen - Schritt 2 / 3")
    }
}
