/*
 * Hosts the change-password form and binds ChangePasswordViewModel to the layout, then reacts to
 * two of its flags. When passwordChanged turns true, the screen resets the flag and offers to
 * store the new credential. It then ends loading, tracks the event, shows a success toast and
 * navigates up. While unexpectedErrorOccurred is true, a non-cancelable retry/back dialog is
 * shown, and it is dismissed when the flag turns false. Back navigation is refused with a toast
 * while isLoading is true, and onShow and onPause toggle the secure window flag.
 */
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
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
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

  /**
   * Kept so that an earlier dialog is dismissed before a new one is shown, and so that a false
   * error flag can close it.
   */
  private var alertDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

  override fun getToolbar(): Toolbar = binding.changePasswordToolbar

  override fun getTitle(): String = getString(R.string.change_password_title)

  /**
   * Every menu item goes through navigateBack, so the loading check applies there too; returning
   * true marks the event as consumed.
   */
  override fun onMenuItemSelected(item: MenuItem): Boolean {
    navigateBack()
    return true
  }

  override fun navigateBack() {
    // Leaving is refused while a change is in flight; isLoading is cleared in storeNewPassword,
    // after the credential prompt.
    if (viewModel.isLoading.value) {
      talvovioToast.show(
        activity,
        getString(R.string.change_password_back_navigation_blocked),
        Toast.LENGTH_SHORT
      )
    } else {
      super.navigateBack()
    }
  }

  override fun onCreateView(savedInstanceState: Bundle?): View {
    binding = ChangePasswordBinding.inflate(getInflater())

    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel // Note: Make ViewModel available for binding.

    FlowUtils.observe(viewModel.passwordChanged, viewLifecycleOwner) { loginSuccess ->
      if (loginSuccess) {
        // The flag is reset first so that the same success is not handled twice; storing runs in a
        // coroutine because storeNewPassword suspends.
        viewModel.passwordChanged.value = false
        viewLifecycleOwner.lifecycleScope.launch { storeNewPassword() }
      }
    }

    FlowUtils.observe(viewModel.unexpectedErrorOccurred, viewLifecycleOwner) { unexpectedErrorOccurred ->
      if (unexpectedErrorOccurred) {
        alertDialog?.dismiss()

        this.alertDialog =
          TalvovioAlertDialogBuilder(activity, viewLifecycleOwner).apply {
            setMessage(this@ChangePasswordScreen.activity.getString(R.string.error_dialog_message))
            setTitleRes(R.string.error_dialog_header)

            // The dialog can't be cancelled, so the user must choose back or retry. Retry only
            // clears the flag, and the observer's else branch then dismisses the dialog.
            dialogBuilder.setCancelable(false)
            setDefaultNegativeButton {
              navigateBack()
            }
            setPositiveButton(R.string.dialog_retry) {
              viewModel.unexpectedErrorOccurred.value = false
            }
          }.build()

        this.alertDialog?.show()
      } else {
        alertDialog?.dismiss()
      }
    }

    // AutofillManager exists only from API level 26, and the service may be absent, hence the
    // null-safe call.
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
    // Records whether the new password field had been filled by autofill at the moment the change
    // succeeded.
    val loginType = if (binding.changePasswordEditTextNewPassword.isAutofilled) {
      LoginType.AUTOFILL
    } else {
      LoginType.CLASSIC
    }

    // The new password is read from the view model, so nothing may clear that field before this
    // call.
    credentialStore.askToStoreCredential(
      username = viewModel.authModel.systemDataStore.loginName.value,
      password = viewModel.newPassword.text.value,
      loginType = loginType,
      callSite = BiometricsHelper.SavePasswordCallSite.PASSWORD_CHANGE
    )

    // Loading ends only after the credential prompt returns, so back navigation stays blocked
    // until then.
    viewModel.isLoading.value = false

    tracking.trackEvent("my_data_event_change_password", TrackingEventType.Transaction, "Passwort ändern erfolgreich")
    talvovioToast.showSuccess(activity, getString(R.string.change_password_change_success), Toast.LENGTH_LONG)
    navController.navigateUp()
  }

  override fun onShow() {
    // The secure window is enabled only while the screen is resumed and is turned off again in
    // onPause (setSecureFlag(false) sets FLAG_SECURE, setSecureFlag(true) clears it).
    setSecureFlag(false)
  }

  override fun onPause() {
    setSecureFlag(true)

    // Clear the old password input when the app was left during the change
    if (viewModel.leftAppDuringChange.value && !viewModel.unexpectedErrorOccurred.value) {
      viewModel.leftAppDuringChange.value = false
      viewModel.oldPassword.updateText("")
    }

    // The view event is sent on every pause, not when the screen opens.
    tracking.trackViewEvent(listOf("profil", "Passwort ändern"))
  }
}
