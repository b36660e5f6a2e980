package de.talvovio.meincongstar.features.changepassword

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.tracking.TrackingEventType
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.features.biometrics.BiometricsHelper
import de.talvovio.meincongstar.features.biometrics.CredentialStore
import de.talvovio.meincongstar.features.login.LoginType
import javax.inject.Inject
import kotlinx.coroutines.launch
import obfuscated.ChangePasswordBinding
import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.SelectionCallback

class ChangePasswordScreen(arguments: Bundle) : BaseScreen(arguments) {

  @Inject
  internal lateinit var credentialStore: CredentialStore

  @Inject
  internal lateinit var biometricsHelper: BiometricsHelper

  @Inject
  internal lateinit var talvovioToast: TalvovioToast

  private lateinit var binding: ChangePasswordBinding

  private val viewModel by viewModels<ChangePasswordViewModel>()

  private var alertDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

  override fun getToolbar(): Toolbar = binding.changePasswordToolbar

  override fun getTitle(): String = getString(R.string.change_password_title)

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    onBackPressed()
    return true
  }

  override fun onBackPressed() {
    // While a change is loading, back navigation is blocked and a warning toast is shown instead.
    if (viewModel.isLoading.value) {
      talvovioToast.showWarning(
        activity,
        getString(R.string.change_password_back_navigation_blocked),
        Toast.LENGTH_SHORT
      )
    } else {
      super.onBackPressed()
    }
  }

  override fun onCreateView(savedInstanceState: Bundle?): View {
    binding = ChangePasswordBinding.inflate(layoutInflater)

    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel // Note: Make ViewModel available for binding.

    FlowUtils.observe(viewModel.passwordChanged, viewLifecycleOwner) { loginSuccess ->
      if (loginSuccess) {
        // The flag is reset before storing, so a second emission of true does not store the
        // credential or pop the screen twice.
        viewModel.passwordChanged.value = false
        viewLifecycleOwner.lifecycleScope.launch { storeNewPassword() }
      }
    }

    FlowUtils.observe(viewModel.unexpectedErrorOccurred, viewLifecycleOwner) { unexpectedErrorOccurred ->
      if (unexpectedErrorOccurred) {
        // Any previous dialog is dismissed before a new one is built, so only one error dialog is
        // shown at a time.
        alertDialog?.dismiss()

        this.alertDialog =
          TalvovioAlertDialogBuilder(activity, viewLifecycleOwner).apply {
            setMessage(this@ChangePasswordScreen.activity.getString(R.string.error_dialog_message))
            setTitleRes(R.string.error_dialog_header)

            // Not cancelable, so the dialog can only be closed through its buttons.
            dialogBuilder.setCancelable(false)
            setDefaultNegativeButton {
              onBackPressed()
            }
            setPositiveButtonRes(R.string.dialog_retry) {
              // Retry only clears the flag; the observer's else branch then dismisses the dialog.
              viewModel.unexpectedErrorOccurred.value = false
            }
          }.build()

        this.alertDialog?.show()
      } else {
        alertDialog?.dismiss()
      }
    }

    // AutofillManager exists from API 26 (Android O), so older devices skip the autofill request.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      ContextCompat.getSystemService(activity, AutofillManager::class.java)?.let {
        it.requestAutofill(binding.changePasswordEditTextNewPassword.rootView)
        it.requestAutofill(binding.changePasswordEditTextOldPassword.rootView)
      }
    }

    binding.changePasswordValidationView.setType("PASSWORD")

    binding.changePasswordEditTextOldPassword.customSelectionActionModeCallback = SelectionCallback()
    binding.changePasswordEditTextNewPassword.customSelectionActionModeCallback = SelectionCallback()

    return binding.root
  }

  private suspend fun storeNewPassword() {
    // The login type records whether the new password field was filled by autofill.
    val loginType = if (binding.changePasswordEditTextNewPassword.isAutofilled) {
      LoginType.AUTOFILL
    } else {
      LoginType.CLASSIC
    }

    credentialStore.askToStoreCredential(
      userName = viewModel.authModel.systemDataStore.userNameOrNull().orEmpty(),
      password = viewModel.newPassword.text.value,
      loginType = loginType,
      savePasswordCallSite = BiometricsHelper.SavePasswordCallSite.PASSWORD_CHANGE
    )

    // Loading is cleared only after the credential prompt returns, so back navigation stays
    // blocked until then.
    viewModel.isLoading.value = false

    Tracking.trackEventSimple(tracker, "my_data_event_change_password", TrackingEventType.Transaction, "Passwort ändern erfolgreich")
    talvovioToast.showSuccess(activity, getString(R.string.change_password_change_success), Toast.LENGTH_LONG)
    NavController.pop(navigator)
  }

  override fun onResume() {
    // The secure window is enabled only while the screen is resumed and is turned off again in
    // onPause.
    setSecureWindow(true)
  }

  override fun onPause() {
    setSecureWindow(false)

    // Clear the old password input when the app was left during the change
    if (viewModel.leftAppDuringChange.value && !viewModel.unexpectedErrorOccurred.value) {
      viewModel.leftAppDuringChange.value = false
      viewModel.oldPassword.updateText("")
    }

    Tracking.trackViewEvent(tracker, listOf("profil", "Passwort ändern"))
  }
}
