/*
 * First step of a password reset. It takes a phone number (MSISDN) in an input field restricted by
 * PhoneNumberInputFilter and reacts to NextViewAction values from ResetPasswordFirstStepViewModel.
 * Each action maps to one UI step: open step 2 with the entered MSISDN, show an error dialog, hide
 * the keyboard, or ask whether to reset via e-mail, whose answer goes back to the view model. Both
 * dialogs are built once and reused, and are shown only when not already visible. Back returns to
 * LoginActivity instead of just finishing.
 */
package de.talvovio.meincongstar.features.resetpassword

import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackView
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import android.widget.Button
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.databinding.ResetPasswordStep1Binding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.login.LoginActivity
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.util.TalvovioToast
import de.talvovio.meincongstar.shared.util.PhoneNumberInputFilter
import de.talvovio.meincongstar.shared.util.styleButton
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import javax.inject.Inject

class ResetPasswordFirstStepActivity : BaseActivity() {

    /**
     * Returning false here stops BaseActivity from showing its home button.
     */
    override fun shouldShowHomeButton(): Boolean {
        return false
    }

    companion object {
        /**
         * One filter array, held in the companion, is shared by every instance and assigned to the
         * input in onCreate.
         */
        private val inputFilters = arrayOf(PhoneNumberInputFilter() as InputFilter)
    }

    /* * * * * * * * * * *
     * Public properties
     * * * * * * * * * * */

    lateinit var binding: ResetPasswordStep1Binding

    /* * * * * * * * * * * *
     * Injected properties
     * * * * * * * * * * * */

    @Inject
    lateinit var sharedHelper: TalvovioToast

    @Inject
    lateinit var tracking: Tracking

    /* * * * * * * * * * * * *
     * Private member fields
     * * * * * * * * * * * * */

    private var confirmDialog: TalvovioAlertDialog? = null
    /**
     * Built on first error and reused for later ones.
     */
    private var errorDialog: TalvovioAlertDialog? = null

    /* * * * * * * * * * * * * * *
     * Private properties
     * * * * * * * * * * * * * * */

    private val viewModel: ResetPasswordFirstStepViewModel by viewModels()

    /* * * * * * * * * * * * * * *
     * Protected and private methods
     * * * * * * * * * * * * * * */

    private fun showConfirmDialog() {
        // The confirm dialog is built lazily once; later calls reuse it, so its callbacks keep
        // pointing at this activity.
        if (confirmDialog == null) {
            confirmDialog = TalvovioAlertDialogBuilder.createOpenLinkDialog(
                this,
                { onConfirmClicked() },
                { onDeclineClicked() }
            ).setCancelable(true).create()
        }

        // Avoids calling show on a dialog that is already visible.
        if (confirmDialog?.isShowing != true) {
            confirmDialog?.show()
        }
    }

    /**
     * Called if the user confirmed the password reset via e-mail.
     */
    private fun onConfirmClicked() {
        // The choice is passed to the view model together with this activity, and the view model
        // decides what follows.
        viewModel.onForgotPasswordLinkClicked(this, true)
    }

    /**
     * Called if the user declined the password reset via e-mail.
     */
    private fun onDeclineClicked() {
        viewModel.onForgotPasswordLinkClicked(this, false)
    }

    /**
     * Navigates to the second step with the entered MSISDN
     * to skip the MSISDN input.
     */
    private fun navigateToStep2() {
        // Step 2 reads the MSISDN under this key so it can skip its own input; the value may be
        // null if the field is empty.
        val intent = Intent(this, ResetPasswordSecondStepActivity::class.java).apply {
            putExtra("RESET_PASSWORD_EXTRA_MSISDN", viewModel.msisdnField.value)
        }
        startActivity(intent)
    }

    private fun onNextViewAction(action: ResetPasswordFirstStepViewModel.NextViewAction) {
        // Exhaustive over the enum, so a new NextViewAction must get a branch here.
        when (action) {
            ResetPasswordFirstStepViewModel.NextViewAction.NAVIGATE_TO_STEP2 -> {
                navigateToStep2()
            }
            ResetPasswordFirstStepViewModel.NextViewAction.SHOW_FAILURE_DIALOG -> {
                showErrorDialog()
            }
            ResetPasswordFirstStepViewModel.NextViewAction.HIDE_KEYBOARD -> {
                hideKeyboard()
            }
            ResetPasswordFirstStepViewModel.NextViewAction.CONFIRM_RESET_VIA_EMAIL -> {
                showConfirmDialog()
            }
        }
    }

    /**
     * Shows a general error dialog to the user
     */
    private fun showErrorDialog() {
        if (errorDialog == null) {
            // The positive button has no listener; only the title, message and button label are
            // set.
            errorDialog = TalvovioAlertDialogBuilder(this)
                .setTitle(R.string.error_dialog_header)
                .setMessage(R.string.error_dialog_message)
                .setPositiveButton(
                    getString(R.string.dialog_positive),
                    null
                ).create()
        }

        // Shown only when not already visible, so repeated failures do not show it twice.
        if (errorDialog?.isShowing == false) {
            errorDialog?.show()
        }
    }

    override fun onBackPressed() {
        // Back does not call super; it navigates up to LoginActivity instead.
        navigateUpTo(Intent(this, LoginActivity::class.java))
    }

    /* * * * * * * * * * * *
     * BaseActivity methods
     * * * * * * * * * * * */

    /**
     * @see BaseActivity.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before the observers and onResume use it.
        binding = DataBindingUtil.setContentView(this, R.layout.reset_password_step_1)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setupToolbar(binding.toolbar, R.drawable.ic_close_white)

        // The e-mail reset button is styled with an external-link icon in the primary color, only
        // if it is found in the layout.
        findViewById<Button>(R.id.reset_password_step_1_via_email)?.let {
            styleButton(it, R.drawable.ic_external_tintable, R.color.talvovio_primary)
        }

        // The field named emailInput receives the phone-number filter.
        binding.emailInput.filters = inputFilters

        // Actions are handled only while this activity's lifecycle is active.
        viewModel.nextViewAction.observe(this) {
            onNextViewAction(it)
        }
    }

    /**
     * @see BaseActivity.onOptionsItemSelected
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Home runs the same navigation as back, then hides the keyboard.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
            hideKeyboard()
        }
        // Every menu item is reported as handled, not just home.
        return true
    }

    /**
     * @see BaseActivity.onPause
     */
    override fun onPause() {
        // The keyboard is hidden before the activity leaves the foreground.
        hideKeyboard()
        super.onPause()
    }

    /**
     * @see BaseActivity.onResume
     */
    override fun onResume() {
        super.onResume()
        // Focus and the view tracking call repeat on every resume, so returning to this screen is
        // tracked again.
        binding.emailInput.requestFocus()
        tracking.trackView("Login", "Passwort zurücksetzen - Schritt 1 / 3")
    }
}
