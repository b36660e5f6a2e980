/*
 * Builds the app settings screen's state from three stored settings and two local dialog flags. It
 * turns switch and back events into store writes, navigation or dialog changes. uiState combines
 * the store flows with the dialog flows and is shared eagerly. Its first value is read directly
 * from the stores, so the screen does not wait for the first emission. Events arrive through
 * handleEvent, and onPause clears both dialog flags.
 */
package de.talvovio.meincongstar.features.settings.appsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import obfuscated.AccessLockRepository
import obfuscated.AppSettingsUiState
import obfuscated.TextSwitchModel

/**
 * The app settings (route "app_settings"): permanent login, the access lock and the tracking
 * consent, each kept in the app's stores.
 */
class AppSettingsViewModel @Inject constructor(
    private val systemDataStore: SystemDataStore,
    private val accessLockRepository: AccessLockRepository,
    private val navController: NavController,
) : ViewModel() {

    /**
     * Local dialog flags; they take part in the combine, so setting them re-emits uiState.
     */
    private val permanentLoginDialogVisible = MutableStateFlow(false)
    private val appLockedInfoVisible = MutableStateFlow(false)

    /**
     * The access lock counts as on whenever a saved PIN is present. Tracking counts as on only
     * when the stored value is true, so null means off. The initial value reads the lock from
     * isAccessLockEnabled() instead of the PIN flow.
     */
    val uiState: StateFlow<AppSettingsUiState> = combine(
        systemDataStore.loginPermanentlyEnabled,
        accessLockRepository.getSavedPin(),
        systemDataStore.privacyTrackingEnabled,
        permanentLoginDialogVisible,
        appLockedInfoVisible,
    ) { login, pin, tracking, loginDialog, lockedInfo ->
        uiState(login, pin != null, tracking == true, loginDialog, lockedInfo)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        uiState(
            systemDataStore.loginPermanentlyEnabled.value,
            accessLockRepository.isAccessLockEnabled(),
            systemDataStore.privacyTrackingEnabled.value == true,
            false,
            false,
        ),
    )

    /**
     * Each switch gets a fixed string resource, a test tag and a null last argument; only the
     * checked value varies.
     */
    private fun uiState(login: Boolean, locked: Boolean, tracking: Boolean, loginDialog: Boolean, lockedInfo: Boolean) =
        AppSettingsUiState(
            loginSwitch = TextSwitchModel(R.string.app_settings_login_switch, "login", login, null),
            appLockedSwitch = TextSwitchModel(R.string.app_settings_access_lock_switch, "access lock", locked, null),
            trackingSwitch = TextSwitchModel(R.string.app_settings_tracking_switch, "tracking", tracking, null),
            isPermanentLoginDialogVisible = loginDialog,
            isAppLockedInfoVisible = lockedInfo,
        )

    fun handleEvent(event: AppSettingsEvent) {
        when (event) {
            AppSettingsEvent.Back -> {
                // The dialogs' positive button closes the dialog; with none open it leaves the screen.
                if (permanentLoginDialogVisible.value || appLockedInfoVisible.value) {
                    // Both flags are cleared together, whichever dialog was open.
                    permanentLoginDialogVisible.value = false
                    appLockedInfoVisible.value = false
                } else {
                    navController.navigateUp()
                }
            }

            is AppSettingsEvent.LoginSwitchChanged -> {
                // Writing the store's flow makes uiState re-emit, so the switch follows the stored
                // value.
                systemDataStore.loginPermanentlyEnabled.value = event.checked
                // A stale background time must not apply under the new login mode.
                systemDataStore.loginBackgroundTimestamp.value = null
                // Only disabling needs the user's attention.
                permanentLoginDialogVisible.value = !event.checked
            }

            is AppSettingsEvent.AppLockedSwitchChanged -> {
                // Turning the lock on stores nothing here; the switch shows on only once
                // getSavedPin emits a PIN.
                if (event.checked) {
                    // A PIN is set on the access lock's input screen.
                    navController.navigate("access_lock_input")
                } else {
                    // After the reset, the switch follows whatever the saved PIN flow emits next.
                    accessLockRepository.resetAccessLock()
                }
            }

            is AppSettingsEvent.TrackingSwitchChanged -> systemDataStore.setConsent(event.checked)
        }
    }

    fun onPause() {
        // A dialog is not kept over leaving the screen.
        permanentLoginDialogVisible.value = false
        appLockedInfoVisible.value = false
    }
}
