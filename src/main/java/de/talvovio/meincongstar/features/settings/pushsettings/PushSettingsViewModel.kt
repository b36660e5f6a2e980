package de.talvovio.meincongstar.features.settings.pushsettings

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.push.data.UserPushRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import obfuscated.PushSettingsUiState
import obfuscated.TextSwitchModel

/**
 * The push settings (route "push_settings"), written from what PushSettingsView reads and sets: the
 * push switch with its system-settings dialog, and the marketing push consent, which
 * [pushSettingsRepository] keeps in the app's store and sends to the backend.
 */
class PushSettingsViewModel @Inject internal constructor(
    systemDataStore: SystemDataStore,
    val authenticationRepository: AuthRepository,
    val pushSettingsRepository: UserPushRepository,
    internal val selectedContractRepository: SelectedContractRepository,
) : ViewModel() {

    enum class PushSettingsScreenState { Idle, Dialog }

    val screenState = MutableStateFlow(PushSettingsScreenState.Idle)

    /** The dialog's message; it asks to allow notifications until the switch is turned off. */
    val messageResId = MutableStateFlow(R.string.settings_push_notification_nav_to_settings_message_activate)

    /** The push switch as shown; it starts from the stored notification permission. */
    val switchState = MutableStateFlow(systemDataStore.pushPermissionGranted.value)

    val uiState: StateFlow<PushSettingsUiState> = combine(
        screenState, messageResId, switchState, pushSettingsRepository.marketingOptInFlow,
    ) { screen, message, push, marketing ->
        uiState(screen, message, push, marketing == true)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        uiState(screenState.value, messageResId.value, switchState.value, pushSettingsRepository.marketingOptInFlow.value == true),
    )

    // Only Android 13 and later ask for the notification permission, so only they show the push switch.
    private fun uiState(screen: PushSettingsScreenState, message: Int, push: Boolean, marketing: Boolean) =
        PushSettingsUiState(
            pushSettingsSwitch = TextSwitchModel(R.string.settings_push_notification_enabled_switch_title, "push", push, null),
            marketingSwitch = TextSwitchModel(R.string.privacy_marketing_switch_text, "marketing", marketing, null),
            showNavigateToAppSettingsDialog = screen == PushSettingsScreenState.Dialog,
            appSettingsDialogMessageResId = message,
            showPushSetting = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU,
        )
}
