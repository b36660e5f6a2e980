/*
 * Shows a password prompt that confirms the user again, bound to ReauthenticationViewModel through
 * data binding. onCreateView inflates the layout, then wires the progress dialog, the view model's
 * events and the fingerprint icon, and finally starts a try with stored credentials. A success
 * event offers to store the credentials, finishes reauthentication with true and navigates up. A
 * generic error shows a dialog that offers a retry or leaving. Going back clears the password and
 * finishes reauthentication with false.
 */
package de.talvovio.meincongstar.features.reauthentication

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import de.talvovio.meincongstar.features.biometrics.BiometricsHelper
import de.talvovio.meincongstar.features.biometrics.CredentialStore
import de.talvovio.meincongstar.features.biometrics.FingerprintIconHandler
import de.talvovio.meincongstar.features.login.LoginType
import kotlinx.coroutines.launch
import javax.inject.Inject
import de.talvovio.meincongstar.databinding.ReauthenticateBinding
import obfuscated.SelectionCallback
import obfuscated.configurePasswordInput

class ReauthenticationScreen(arguments: Bundle) : BaseScreen(arguments) {

    val viewModel: ReauthenticationViewModel by viewModels()

    lateinit var binding: ReauthenticateBinding

    @Inject
    lateinit var biometricsHelper: BiometricsHelper

    @Inject
    lateinit var credentialStore: CredentialStore

    /**
     * Holds the most recent error dialog, so a later error event can check whether one is still
     * showing.
     */
    private var dialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    override fun getTitle(): String = getString(R.string.reauthenticate_title)

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun navigateBack() {
        // Clears the entered password so it does not stay in the view model after the screen is
        // left.
        viewModel.password.value = ""
        // Reports a failed reauthentication to the shared auth model before the screen is popped;
        // the success path reports true instead.
        viewModel.authModel.finishReauthentication(false)
        super.navigateBack()
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        binding = ReauthenticateBinding.inflate(
            getInflater(),
            null,
            false
        )

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewModel = viewModel

        binding.passwordInput.configurePasswordInput()
        binding.passwordInput.customSelectionActionModeCallback =
            SelectionCallback()

        DialogHelper.observeProgress(activity, viewModel.loading, viewLifecycleOwner)

        viewModel.events.observe(viewLifecycleOwner) { reauthenticationEvent ->
            when (reauthenticationEvent) {
                is ReauthenticationViewModel.ReauthenticationEvent.FinishSuccessfully -> {
                    // Falls back to CLASSIC when the view model has no login type yet.
                    val loginType = viewModel.loginType.value ?: LoginType.CLASSIC

                    // Runs in the view's lifecycle scope; finishing and navigating up only happen
                    // after askToStoreCredential returns.
                    viewLifecycleOwner.lifecycleScope.launch {
                        credentialStore.askToStoreCredential(
                            reauthenticationEvent.userName,
                            reauthenticationEvent.password,
                            loginType,
                            BiometricsHelper.SavePasswordCallSite.RE_AUTHENTICATION
                        )

                        viewModel.authModel.finishReauthentication(true)
                        navController.navigateUp()
                    }
                }

                is ReauthenticationViewModel.ReauthenticationEvent.ShowGenericError -> {
                    // A dialog from an earlier error that is still showing is kept, so the
                    // non-cancelable dialogs do not stack.
                    if (dialog?.isShowing() == true) return@observe
                    val builder = TalvovioAlertDialogBuilder(activity, viewLifecycleOwner)
                    builder.setMessage(getString(R.string.error_dialog_message))
                    builder.setTitle(getString(R.string.error_dialog_header))
                    // Not cancelable, so the user has to pick retry or use the negative button to
                    // leave.
                    builder.dialogBuilder.setCancelable(false)
                    builder.setPositiveButton(getString(R.string.dialog_retry)) {
                        viewModel.callRevalidate()
                    }
                    builder.setNegativeButton(getString(R.string.dialog_negative)) {
                        // Leaves through navigateBack, so the password is cleared and
                        // reauthentication finishes with false.
                        navigateBack()
                    }
                    // Otherwise each error event stores and shows a new dialog.
                    dialog = builder.build()
                    if (dialog?.isShowing() == false) {
                        dialog?.show()
                    }
                }
            }
        }

        // The icon shows only when a saved password exists and biometric authentication is
        // available; the value is read once here and wrapped in a fixed LiveData.
        FingerprintIconHandler.initEditTextIcon(
            viewLifecycleOwner,
            binding.passwordInput,
            { viewModel.fingerPrintIconClicked() },
            MutableLiveData(biometricsHelper.hasSavedPassword() && biometricsHelper.isAuthenticationAvailable())
        )
        // Called on every view creation, after the events observer is registered.
        viewModel.reauthenticateWithStoredCredentials()

        return binding.root
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateBack()
        }
        // Returns true for every item, so all menu selections count as handled, while only home
        // triggers navigateBack.
        return true
    }

    companion object
}
