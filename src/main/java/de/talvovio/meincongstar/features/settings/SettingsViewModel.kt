package de.talvovio.meincongstar.features.settings

import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.biometrics.BiometricsHelper
import de.talvovio.meincongstar.features.main.UserPushModel
import de.talvovio.meincongstar.features.oauth.AuthModel
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.PermissionHelper
import de.talvovio.meincongstar.shared.util.asLiveData

internal class SettingsViewModel @ViewModelInject constructor(
  private val systemDataStore: SystemDataStore,
  private val biometricsHelper: BiometricsHelper,
  private val viewAndEventTracking: Tracking,
  private val authModel: AuthModel,
  permissionHelper: PermissionHelper,
  private val userPushModel: UserPushModel
) : ViewModel() {

  val nextViewActions = LiveEvent<NextViewAction>()

  val permanentLogin = systemDataStore.permanentLoginEnabledObservable.asLiveData(true)

  val biometricsAvailable = biometricsHelper.isHardwareSupported

  val biometricsLogin = biometricsHelper.isSavedPasswordAvailableObservable.asLiveData(true)

  val pushPermissionGranted = permissionHelper.isAndroid13OrLater
  val pushNotifications = systemDataStore.pushPermissionEnabledObservable.asLiveData(true)

  fun toggleBiometricLogin() {
    // A null value is not equal to false, so an unknown state counts as enabled and the toggle
    // clears the stored password.
    val willBiometricLoginBeEnabled = biometricsLogin.value == false

    if (willBiometricLoginBeEnabled) {
      // Enabling only starts reauthentication here; the stored password state changes elsewhere,
      // and the observed value updates from it.
      when (biometricsHelper.authenticationStatus) {
        BiometricManager.BIOMETRIC_SUCCESS -> {
          authModel.requestReauthentication(reauthenticateInfoTextRes = R.string.reauthenticate_info_text_fingerprint)
        }

        // These two states can be resolved by the user in the device settings, so only they show
        // the dialog; other states do nothing.
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
          nextViewActions.postValue(NextViewAction.SHOW_NAVIGATE_TO_SECURITY_SETTINGS_DIALOG)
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
        viewName = "einstellungen",
        eventType = TrackingEventType.Action,
        eventName = "Einstellungen Biometrie Login",
        properties = mapOf("status" to if (willBiometricLoginBeEnabled) "aktiviert" else "deaktiviert")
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
      viewName = "einstellungen",
      eventType = TrackingEventType.Action,
      eventName = "Einstellungen Login speichern",
      properties = mapOf("status" to if (willPermanentLoginBeEnabled) "aktiviert" else "deaktiviert")
    )

    // Set new value
    systemDataStore.setPermanentLoginEnabled(willPermanentLoginBeEnabled)
    // Clearing the background timestamp after changing the setting keeps a stale time from
    // applying under the new login mode.
    systemDataStore.setAppBackgroundTimestamp(null)

    // Only disabling needs confirmation from the user; enabling takes effect without a dialog.
    if (willPermanentLoginBeEnabled.not()) {
      nextViewActions.postValue(NextViewAction.CONFIRM_DISABLE_PERMANENT_LOGIN)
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
      viewName = "einstellungen",
      eventType = TrackingEventType.Action,
      eventName = "Einstellungen Push-Mitteilungen",
      properties = mapOf("status" to if (willPushBeEnabled) "aktiviert" else "deaktiviert")
    )

    // Disabling cannot be done in the app, so the user is sent to the app settings instead.
    nextViewActions.postValue(
      if (willPushBeEnabled) NextViewAction.REQUEST_PUSH_PERMISSION
      else NextViewAction.SHOW_NAVIGATE_TO_APP_SETTINGS_DIALOG
    )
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
    SHOW_NAVIGATE_TO_SECURITY_SETTINGS_DIALOG,

    /**
     * Request push notification permission.
     */
    REQUEST_PUSH_PERMISSION,

    /**
     * Show dialog of navigating to the app settings in order to manually disable push notifications.
     */
    SHOW_NAVIGATE_TO_APP_SETTINGS_DIALOG
  }
}
