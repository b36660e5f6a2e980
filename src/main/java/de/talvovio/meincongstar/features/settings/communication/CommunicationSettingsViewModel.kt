/*
 * Keeps the communication settings screen's state in flows: the versions, the editable permission
 * list, the chosen version, the open error dialog and one-off view events. Every action goes
 * through run, which launches its step in viewModelScope and passes any throwable to that action's
 * own handler. Loading starts at construction. Ticking a box only rewrites permissionsState in
 * memory, while saving and revoking are separate steps with their own error handlers.
 * onDialogAction first closes the dialog, then reloads, leaves, retries or does nothing, depending
 * on the button.
 */
package de.talvovio.meincongstar.features.settings.communication

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.tracking.Tracking
import javax.inject.Inject
import de.talvovio.meincongstar.core.util.launchCatching
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.CommunicationSettingsRepository
import obfuscated.DialogState
import obfuscated.NotificationHandler
import obfuscated.PermissionItem
import obfuscated.VersionState

/**
 * The communication settings (route "communication_settings", deep link COMMUNICATION_PREFERENCES):
 * the consent texts' versions and the channel permissions, loaded and saved by the steps of this
 * folder (LoadSettings, SavePermissions, ApplyRevokeAdvertisingFlag and their error dialogs).
 */
class CommunicationSettingsViewModel @Inject constructor(
    internal val settingsRepository: CommunicationSettingsRepository,
    internal val navController: NavController,
    internal val messenger: NotificationHandler,
    internal val resources: Resources,
    internal val trackingName: Tracking,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** Edit mode is the screen's: each event toggles it. */
    sealed class ViewEvent {
        data object ToggleEditMode : ViewEvent()
    }

    /** The content groups the screen is tracked under (the caller's, else the settings'). */
    internal val trackingPath: List<String> =
        savedStateHandle.get<List<String>>("communication_settings_content_groups") ?: listOf("Einstellungen")

    val versionState = MutableStateFlow<VersionState?>(null)
    val permissionsState = MutableStateFlow<List<PermissionItem>>(emptyList())
    val selectedVersion = MutableStateFlow<VersionState.Version?>(null)
    val dialogState = MutableStateFlow<DialogState?>(null)
    /**
     * Created with no replay and no buffer, so emit suspends until every collector has taken the
     * event, and an event emitted while nothing collects is lost.
     */
    val events = MutableSharedFlow<ViewEvent>()

    init {
        // Loading starts as soon as the view model is built, before any view collects the state.
        run({ loadSettings() }, ::onLoadError)
    }

    /**
     * Here and in onCancelClick the error handler is empty, so a failed step leaves no trace.
     */
    fun onChangeClick() = run({ emitChangeEvent() }, {})

    fun onCancelClick() = run({ emitEditModeCancelEvent() }, {})

    fun onCheckedChange(key: String, enabled: Boolean) {
        // Builds a new list so the StateFlow emits. Every entry with a matching key changes, and
        // an unknown key gives an equal list, which StateFlow does not emit again.
        permissionsState.value = permissionsState.value.map { if (it.key == key) it.copy(enabled = enabled) else it }
    }

    fun onSaveClick() = run({ savePermissions() }, ::onSaveError)

    fun onRevokeClick() = run({ applyRevokeAdvertisingFlag() }, ::onRevokeError)

    fun onDialogAction(action: DialogAirship) {
        // Cleared before the action runs, so a dialog set by a failing retry is not wiped
        // afterwards.
        dialogState.value = null
        when (action) {
            DialogAirship.Confirm -> run({ loadSettings() }, ::onLoadError)
            DialogAirship.Cancel -> navController.navigateUp()
            DialogAirship.Retry -> onSaveClick()
            DialogAirship.RetryRevoke -> onRevokeClick()
            DialogAirship.Close -> Unit
        }
    }

    private fun run(step: suspend () -> Unit, onError: (Throwable) -> Unit) {
        viewModelScope.launchCatching(step) { onError(it) }
    }
}
