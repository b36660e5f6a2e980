package de.talvovio.meincongstar.features.settings

import android.app.Application
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.biometrics.BiometricsHelper
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.models.oauth.AuthState
import de.talvovio.meincongstar.core.push.data.UserPushRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.asLiveData

internal class SettingsViewModel @ViewModelInject constructor(
  private val systemDataStore: SystemDataStore,
  private val biometricsHelper: BiometricsHelper,
  private val viewAndEventTracking: Tracking,
  private val authModel: AuthModel,
  private val userPushModel: UserPushRepository,
  private val application: Application,
) : ViewModel() {

  val nextViewAction = LiveEvent<NextViewAction>()

  val permanentLogin = systemDataStore.loginPermanentlyEnabled.asLiveData()

  val biometricsAvailable = biometricsHelper.isHardwareSupported()

  val biometricsLogin = biometricsHelper.isEncryptedPasswordAvailableForAuthenticationObservable.asLiveData(true)

  val pushPermissionGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
  val pushNotifications = systemDataStore.pushPermissionGranted.asLiveData()

  fun toggleBiometricLogin() {
    // A null value is not equal to false, so an unknown state counts as enabled and the toggle
    // clears the stored password.
    val willBiometricLoginBeEnabled = biometricsLogin.value == false

    if (willBiometricLoginBeEnabled) {
      // Enabling only starts reauthentication here; the stored password state changes elsewhere,
      // and the observed value updates from it.
      when (biometricsHelper.authenticationStatus) {
        BiometricManager.BIOMETRIC_SUCCESS -> {
          authModel.stateFlow.value = AuthState.Reauthenticate(R.string.reauthenticate_info_text_fingerprint)
        }

        // These two states can be resolved by the user in the device settings, so only they show
        // the dialog; other states do nothing.
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
          nextViewAction.postValue(NextViewAction.NAVIGATE_FINGERPRINT_SETTINGS)
        }

        else -> Unit
      }
    } else {
      biometricsHelper.clearStoredPassword()
    }

    // Tracking depends on the current status, not on whether enabling succeeded, so a failed
    // enable attempt is still tracked as activated whenever the status is success.
    if (biometricsHelper.authenticationStatus == BiometricManager.BIOMETRIC_SUCCESS) {
      viewAndEventTracking.trackEvent(
        name = "einstellungen",
        eventType = TrackingEventType.Action,
        description = "Einstellungen Biometrie Login",
        params = mapOf("status" to if (willBiometricLoginBeEnabled) "aktiviert" else "deaktiviert")
      )
    }
  }

  /**
   * Set if the users wants to save his login.
   */
  fun savePermanentLogin() {
    // A null value counts as enabled, so the first toggle before any emission disables permanent
    // login.
    val willPermanentLoginBeEnabled = permanentLogin.value == false

    viewAndEventTracking.trackEvent(
      name = "einstellungen",
      eventType = TrackingEventType.Action,
      description = "Einstellungen Login speichern",
      params = mapOf("status" to if (willPermanentLoginBeEnabled) "aktiviert" else "deaktiviert")
    )

    // Set new value
    systemDataStore.loginPermanentlyEnabled.value = willPermanentLoginBeEnabled
    // Clearing the background timestamp after changing the setting keeps a stale time from
    // applying under the new login mode.
    systemDataStore.loginBackgroundTimestamp.value = null

    // Only disabling needs confirmation from the user; enabling takes effect without a dialog.
    if (willPermanentLoginBeEnabled.not()) {
      nextViewAction.postValue(NextViewAction.CONFIRM_DISABLE_PERMANENT_LOGIN)
    }
  }

  fun enablePushNotifications() {
    userPushModel.onPushPermissionGranted()
  }

  fun disablePushNotifications() {
    userPushModel.onPushPermissionDenied()
  }

  fun togglePushNotifications() {
    // Unlike the other toggles, a null value here counts as disabled, so the first toggle requests
    // permission.
    val willPushBeEnabled = pushNotifications.value != true

    viewAndEventTracking.trackEvent(
      name = "einstellungen",
      eventType = TrackingEventType.Action,
      description = "Einstellungen Push-Mitteilungen",
      params = mapOf("status" to if (willPushBeEnabled) "aktiviert" else "deaktiviert")
    )

    // Disabling cannot be done in the app, so the user is sent to the app settings instead.
    nextViewAction.postValue(
      if (willPushBeEnabled) NextViewAction.NAVIGATE_TO_SYSTEM_SETTINGS_ENABLE
      else NextViewAction.NAVIGATE_TO_SYSTEM_SETTINGS_DISABLE
    )
  }

  /** The push permission's outcome, as the screen reports it. */
  val pushPermissionController = PushPermissionController()

  inner class PushPermissionController {
    fun onPermissionGranted() = userPushModel.onPushPermissionGranted()

    fun onPermissionDenied() = userPushModel.onPushPermissionDenied()

    /** The settings dialog was left without opening the settings: the stored state follows the permission. */
    fun onPermissionOpenedSettings(isActivate: Boolean) = userPushModel.updatePushPermissionState()
  }

  /** Opens the device's security settings, where a fingerprint can be enrolled. */
  fun nextView() {
    application.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }

  /** Declined going to the security settings: biometric login stays off. */
  fun fingerPrintOnNegativeClicked() {
    biometricsHelper.clearStoredPassword()
  }

  enum class NextViewAction {
    /**
     * Shows a dialog, which asks the user, if he's sure he wants to disable the permanent login.
     */
    CONFIRM_DISABLE_PERMANENT_LOGIN,

    /**
     * Shows a dialog, which tells the user, that biometric login is only possible if he enables
     * biometric authentication in his device security settings.
     */
    NAVIGATE_FINGERPRINT_SETTINGS,

    /**
     * Request push notification permission.
     */
    NAVIGATE_TO_SYSTEM_SETTINGS_ENABLE,

    /**
     * Show dialog of navigating to the app settings in order to manually disable push notifications.
     */
    NAVIGATE_TO_SYSTEM_SETTINGS_DISABLE
  }
}
