/*
 * Asks for the password again, typed by the user, restored from CredentialStore or decrypted with
 * biometrics, and hands it to ReauthenticationViewModel through submit. The view model answers
 * through its events LiveData. On success the credentials are saved, and once saving completes the
 * view model is told and the screen finishes. On a generic error a non-cancelable dialog offers
 * retry or cancel. Leaving by back, the toolbar home item or the dialog's cancel button always
 * calls viewModel.cancel first. onCreate sets binding and wires every observer, so the other
 * handlers assume it has run.
 */
package de.talvovio.meincongstar.features.reauthentication

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.databinding.ReauthenticateBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.biometrics.BiometricsHelper
import de.talvovio.meincongstar.features.biometrics.CredentialStore
import de.talvovio.meincongstar.features.biometrics.FingerprintIconHandler.initEditTextIcon as bindBiometrics
import de.talvovio.meincongstar.features.login.LoginType
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.util.withDefaultSchedulers
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import javax.inject.Inject
import timber.log.Timber

class ReauthenticationActivity : BaseActivity() {

    /* * * * * * * * * * *
     * Public properties
     * * * * * * * * * * */

    lateinit var binding: ReauthenticateBinding

    /* * * * * * * * * * * *
     * Injected properties
     * * * * * * * * * * * */

    @Inject
    lateinit var biometricsHelper: BiometricsHelper

    @Inject
    lateinit var credentialStore: CredentialStore

    /* * * * * * * * * * * * *
     * Private member fields
     * * * * * * * * * * * * */

    private var errorDialog: TalvovioAlertDialog? = null

    /* * * * * * * * * * * * * * *
     * Private properties
     * * * * * * * * * * * * * * */

    private val viewModel: ReauthenticationViewModel by viewModels()

    /* * * * * * * * * * * * * *
     * Inner classes
     * * * * * * * * * * * * * */

    companion object


    /* * * * * * * * * * * * * * *
     * Protected and private methods
     * * * * * * * * * * * * * * */

    /**
     * Subscribes to the biometric decryption of the stored password.
     */
    private fun subscribeBiometrics() {
        // Biometric authentication is attempted only on API 23 (M) and later; on older devices
        // nothing is submitted from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A decrypted password is submitted with LoginType.BIOMETRICS via
            // onBiometricPasswordDecrypted; any failure is only written to the debug log.
            biometricsHelper.authenticate(this)
                .subscribe(this::onBiometricPasswordDecrypted, this::logBiometricError)
        }
    }

    /**
     * On successful decryption of the password.
     * @param password the password used to login
     */
    private fun onBiometricPasswordDecrypted(password: String) {
        loginWithBiometrics(password)
    }

    /**
     * Log an unexpected error. Nothing else to be done here.
     * @param t the exception to log
     */
    private fun logBiometricError(t: Throwable) {
        Timber.d(t)
    }

    private fun onViewAction(event: ReauthenticationViewModel.ReauthenticationEvent) {
        when (event) {
            is ReauthenticationViewModel.ReauthenticationEvent.FinishSuccessfully -> {
                // Saves with the view model's current login type, which may be null here; the
                // activity finishes only from the completion callback, not right after this call.
                credentialStore.saveCredentials(
                    this,
                    event.userName,
                    event.password,
                    viewModel.loginType.value
                ) {
                    // The view model is told the credentials are stored before the screen closes.
                    viewModel.acknowledgeStoredCredentials()
                    finish()
                }
            }
            is ReauthenticationViewModel.ReauthenticationEvent.ShowGenericError -> showLoginError(viewModel.loginType.value ?: LoginType.CLASSIC)
        }
    }

    /**
     * Invoked from the retry action of the biometric icon on the password field, and starts a new
     * authentication.
     */
    private fun onBiometricsRetry() {
        subscribeBiometrics()
    }

    /**
     * Retrying asks the view model to revalidate instead of submitting a password again.
     */
    private fun retryLogin(loginType: LoginType) {
        viewModel.callRevalidate()
    }

    /**
     * The view model is cancelled before default back handling closes the screen.
     */
    override fun onBackPressed() {
        viewModel.cancel()
        super.onBackPressed()
    }

    /**
     * Reached from the error dialog's negative button; cancels and closes the screen just as back
     * does.
     */
    private fun onCancelClicked() {
        viewModel.cancel()
        finish()
    }

    /* * * * * * * * * * * *
     * BaseActivity methods
     * * * * * * * * * * * */

    /**
     * @see BaseActivity.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is assigned here; later steps and the dialog handlers read it.
        binding = DataBindingUtil.setContentView(this, R.layout.reauthenticate)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.passwordInput.requestFocus()
        setupToolbar(binding.toolbar)

        // Events are delivered only while this activity's lifecycle is active, each going to
        // onViewAction.
        viewModel.events.observe(this) {
            onViewAction(it)
        }

        // Attaches the biometric icon to the password field, with fingerprint availability checked
        // through withDefaultSchedulers.
        bindBiometrics(
            this,
            binding.passwordInput,
            { onBiometricsRetry() },
            withDefaultSchedulers(
                biometricsHelper.isFingerprintAvailable(),
                true
            )
        )

        // A stored password is submitted at once with its stored login type; if the stored
        // password is empty, nothing is submitted and the user types it.
        credentialStore.loadCredentials(this) { _, password, _, loginType ->
            if (password.isNotEmpty()) {
                viewModel.submit(password, loginType)
            }
        }
    }

    /**
     * @see BaseActivity.onOptionsItemSelected
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home item acts as back, so it also cancels the view model; every item is
        // reported as handled.
        if(item.itemId == android.R.id.home){
            onBackPressed()
        }
        return true
    }

    /* * * * * * * * * * * * * */
    /* Decorator methods */

    /**
     * Called after the user logs in with fingerprint.
     * @param password the password used to login
     */
    fun loginWithBiometrics(password: String) {
        // Biometric logins always go through submit with LoginType.BIOMETRICS.
        viewModel.submit(password, LoginType.BIOMETRICS)
    }

    /**
     * Called if a login error happened.
     */
    fun showLoginError(loginType: LoginType) {
        // A new dialog is built only when no dialog from an earlier error is still showing, so
        // dialogs do not stack.
        if (errorDialog?.isShowing == true) {
            return
        }
        // Not cancelable, so the dialog closes only through retry or cancel; retry passes on the
        // login type given by the caller.
        errorDialog = TalvovioAlertDialogBuilder(this)
            .setMessage(getString(R.string.error_dialog_message))
            .setTitle(getString(R.string.error_dialog_header))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.dialog_retry)) { _ ->
                retryLogin(loginType)
            }
            .setNegativeButton(getString(R.string.dialog_negative)) { _ ->
                onCancelClicked()
            }.create()

        // The new dialog is shown only if it is not already visible.
        if (errorDialog?.isShowing == false) {
            errorDialog?.show()
        }
    }
}
