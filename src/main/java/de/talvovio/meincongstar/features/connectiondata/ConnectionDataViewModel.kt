/*
 * Backs the connection-data screen. It streams the stored records and the selected contract's
 * connection-data config into LiveData, derives the title, visibility and empty-state flags from
 * them, and starts one refresh on creation. The settings switches go through
 * configureConnectionData, which writes the active flag and format to the repository. On success
 * it updates the local config copy; on failure it restores the previous config and posts a toast
 * event. isSettingsMode and pendingDismiss together decide whether back closes the settings view
 * or finishes the activity.
 */
package de.talvovio.meincongstar.features.connectiondata

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.widget.CompoundButton

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.combineLatest
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ConnectionDataFormat
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.features.connectiondata.data.ConnectionDataRepository
import de.talvovio.meincongstar.features.connectiondata.data.Record
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import obfuscated.ConnectionDataConfig

import javax.inject.Inject

import kotlinx.coroutines.launch
import timber.log.Timber

internal class ConnectionDataViewModel @Inject constructor(
    private val selectedContractRepository: SelectedContractRepository,
    private val connectionDataRepository: ConnectionDataRepository,
    private val resources: Resources,
    private val tracking: Tracking
) : ViewModel() {

    /**
     * One-shot events for the view; the refresh and configureConnectionData post failure toasts
     * here.
     */
    val uiEvents: LiveEvent<UiEvent> = LiveEvent()

    val isSettingsMode = MutableLiveData(false)

    /**
     * Set by openSettings so that navigateBack first closes the settings view; navigateBack clears
     * it again when it does so.
     */
    var pendingDismiss = false

    val showRecords: LiveData<Boolean> = isSettingsMode.map { !it }

    val loadingState = MutableLiveData<Boolean>(false)

    val titleText: LiveData<String> = isSettingsMode.map {
        resources.getString(
            if (it) R.string.connection_data_title_settings
            else R.string.connection_data_title
        )
    }

    /**
     * Local copy of the contract's config. The contract observer writes it, and
     * configureConnectionData replaces it after each call.
     */
    private val connectionDataConfig: MutableLiveData<ConnectionDataConfig?> = MutableLiveData<ConnectionDataConfig?>()

    private val records = MutableLiveData<List<Record>>(emptyList())
    val isConnectionDataActive = connectionDataConfig.map { it?.active ?: false }
    /**
     * Compares against the stored format, so a null config or any other format reads as not
     * short.
     */
    val isShortFormatActive = connectionDataConfig.map { it?.format == ConnectionDataFormat.SHORT }
    val recordItems: LiveData<List<ConnectionDataListItemViewModel>> = records.map { list ->
        list.map { ConnectionDataListItemViewModel(it, resources) }
    }

    /** True while the records are being fetched. */
    val loading = MutableLiveData(false)
    /**
     * Example: loading false and an empty list gives true. While loading it stays false, so the
     * message does not show before the fetch ends. A null list also gives false.
     */
    val showIsEmptyMessage: LiveData<Boolean> = combineLatest(loading, records) { isLoading, list ->
        !isLoading && list?.isEmpty() ?: false
    }

    init {
        viewModelScope.launch {
            connectionDataRepository.connectionData
                .collect {
                    // A null emission is stored as an empty list, so the screen can show the empty
                    // message once loading ends.
                    records.value = it.orEmpty()
                }
        }

        viewModelScope.launch {
            selectedContractRepository.observeContract()
                .collect {
                    // Null contracts are ignored, so the last known config stays in place.
                    if (it != null) this@ConnectionDataViewModel.connectionDataConfig.value = it.connectionDataConfig
                }
        }

        // Start in settings mode unless connection data is already active
        isSettingsMode.value = selectedContractRepository.observeContract().value?.connectionDataConfig?.active != true

        viewModelScope.launch {
            loading.value = true
            // runCatching keeps the exception from ending the coroutine. A MarsError's own message
            // is shown when it has one; otherwise the generic error text is used.
            runCatching { connectionDataRepository.refreshConnectionData() }
                .onFailure { error ->
                        uiEvents.value = (
                            UiEvent.ShowFailureToast(
                                if (error is MarsError) error.message ?: resources.getString(R.string.error_dialog_message)
                                else resources.getString(R.string.error_dialog_message)
                            )
                        )
                    }
            // Reached after both success and failure, so the empty message can appear either way.
            loading.value = false
        }
    }

    /** The settings switches: [button] switches connection data on or off, the format stays. */
    fun onRoamingChanged(button: CompoundButton, checked: Boolean) =
        configureConnectionData(checked, isShortFormatActive.value == true, button.context)

    /** [button] switches the short format on or off. */
    fun onAutoRenewChanged(button: CompoundButton, checked: Boolean) =
        configureConnectionData(isConnectionDataActive.value == true, checked, button.context)

    /** The settings are opened over the records; back closes them again. */
    fun openSettings() {
        pendingDismiss = true
        isSettingsMode.value = true
    }

    fun configureConnectionData(
        active: Boolean, short: Boolean, context: Context?
    ) {
        // Example: active false gives NONE whatever short is. Active true gives SHORT when short
        // is true and FULL when it is false.
        val format = when {
            !active -> ConnectionDataFormat.NONE
            short -> ConnectionDataFormat.SHORT
            else -> ConnectionDataFormat.FULL
        }

        if (context == null) {
            Timber.e("Context must not be null")
            return
        }
        // Captured before launching so that a failure rolls back to the config as it was when the
        // switch was toggled.
        val previousConfig = connectionDataConfig.value
        viewModelScope.launch {
            loadingState.value = true
            // loadingState is cleared before the result is handled, on success and failure alike.
            runCatching { connectionDataRepository.setConnectionDataConfig(active, format) }
                .also { loadingState.value = false }
                .onFailure {
                    uiEvents.value = UiEvent.ShowFailureToast(
                    if (it is MarsError) it.message ?: resources.getString(R.string.error_dialog_message)
                    else resources.getString(R.string.error_dialog_message)
                    )
                }
                .fold(
                    {
                        // Keeps the other fields of the previous config and replaces only active
                        // and format.
                        connectionDataConfig.value = previousConfig?.copy(
                            active = active,
                            format = format
                        )
                        // Only a change of the active flag is tracked, sent with its new value as
                        // text; a format-only change sends nothing.
                        if (previousConfig?.active != active) {
                            tracking.trackEvent("verbindungsdaten_nutzer", TrackingEventType.Action, active.toString())
                        }
                    },
                    { connectionDataConfig.value = previousConfig }
                )
        }
    }

    fun navigateBack(screen: Activity) {
        // A missing config counts as active, so back then takes the pending-dismiss path.
        val isConnectionDataActive = connectionDataConfig.value?.active ?: true

        // While connection data is active, a pending settings view is closed first
        when {
            isConnectionDataActive -> {
                if (pendingDismiss) {
                    pendingDismiss = false
                    isSettingsMode.value = false
                } else {
                    screen.finish()
                }
            }
            else -> screen.finish()
        }
    }

    /**
     * Events delivered to the view through uiEvents.
     */
    sealed class UiEvent {
        data class ShowFailureToast(val message: String) : UiEvent()
        object Dismissed : UiEvent()
    }
}
