package de.talvovio.meincongstar.features.connectiondata

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import de.talvovio.libs.navigation.navigateBack
import de.talvovio.livedata.LiveEvent
import de.talvovio.livedata.combineLatest
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ConnectionDataFormat
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.core.network.mars.connectiondata.Record
import de.talvovio.meincongstar.core.tracking.TrackingEvents
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.core.util.RXLiveData
import de.talvovio.meincongstar.core.util.filterNotNull
import de.talvovio.meincongstar.core.util.withErrorDialog
import de.talvovio.meincongstar.core.util.withLoadingState

import javax.inject.Inject

import obfuscated.ConnectionDataRecordItem
import obfuscated.ConnectionDataSettings

import rx.Emitter
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

import unnamed.toObservable

class ConnectionDataViewModel @Inject constructor(
    selectedContractRepository: SelectedContractRepository,
    private val connectionDataRepository: ConnectionDataRepository,
    private val resources: Resources,
    private val tracking: TrackingEvents
) : ViewModel() {

    val uiEvents: LiveEvent<UiEvent> = LiveEvent()

    val isSettingsMode = MutableLiveData(false)

    var pendingDismiss = false

    val showRecords: LiveData<Boolean> = isSettingsMode.map { !it }

    val loadingState = MutableLiveData<Boolean>(false)

    val titleText: LiveData<String> = isSettingsMode.map {
        resources.getString(
            if (it) R.string.connection_data_title_settings
            else R.string.connection_data_title
        )
    }

    private val connectionDataConfig: MutableLiveData<ConnectionDataSettings?> = MutableLiveData<ConnectionDataSettings?>()

    private val records = MutableLiveData<List<Record>>(emptyList())
    private val isConnectionDataActive = connectionDataConfig.map { it?.active ?: false }
    /**
     * Compares against the stored format string, so a null config or any other format reads as not
     * short.
     */
    private val isShortFormatActive = connectionDataConfig.map { it?.format == ConnectionDataFormat.SHORT.value }
    val recordItems: LiveData<List<ConnectionDataRecordItem>> = records.map { list ->
        list.map { ConnectionDataRecordItem(it, resources) }
    }

    val loading = RXLiveData(
        connectionDataRepository.settingsEnabled
            .onBackpressureLatest()
    )
    /**
     * Stays false while loading so the empty message does not flash before records arrive; a null
     * list also counts as not empty.
     */
    val showIsEmptyMessage: LiveData<Boolean> = combineLatest(loading, records) { isLoading, list ->
        !isLoading && list?.isEmpty() ?: false
    }

    private val subscriptions = CompositeSubscription()

    init {
        subscriptions.add(
            connectionDataRepository.connectionData
                .distinctUntilChanged()
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    records.value = it
                }, {})
        )

        subscriptions.add(
            selectedContractRepository.selectedContract
                .toObservable(viewModelScope, Emitter.BackpressureMode.BUFFER)
                .filterNotNull()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe({
                    this@ConnectionDataViewModel.connectionDataConfig.value = it.connectionDataConfig
                }, {})
        )

        // Start in settings mode unless connection data is already active
        isSettingsMode.value = selectedContractRepository.selectedContract.value?.connectionDataConfig?.active != true

        subscriptions.add(
            connectionDataRepository.refreshConnectionData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {}, { error ->
                        uiEvents.value = (
                            UiEvent.ShowFailureToast(
                                if (error is MarsError) error.message ?: resources.getString(R.string.error_dialog_message)
                                else resources.getString(R.string.error_dialog_message)
                            )
                        )
                    }
                )
        )
    }

    /**
     * Disposes every subscription added in init and by configureConnectionData so none outlives
     * the view model.
     */
    override fun onCleared() = subscriptions.clear()

    fun configureConnectionData(
        active: Boolean, short: Boolean, context: MainActivity?
    ) {
        // An inactive setting always maps to NONE whatever short says, so the format never claims
        // SHORT or FULL while connection data is off.
        val format = when {
            !active -> ConnectionDataFormat.NONE
            short -> ConnectionDataFormat.SHORT
            else -> ConnectionDataFormat.FULL
        }

        // Checked after the format is computed but before any request starts; without an activity
        // there is nowhere to show the error dialog, so nothing is sent.
        if (context == null) {
            Timber.e("Context must not be null")
            return
        }
        // Captured before the request so both the success path and the failure path build on the
        // config shown when the user saved; the failure handler restores exactly this value.
        val previousConfig = connectionDataConfig.value
        subscriptions.add(
            connectionDataRepository.setConnectionDataConfig(active, format.value)
                .observeOn(AndroidSchedulers.mainThread())
                .withLoadingState(loadingState)
                .withErrorDialog(context) {
                    if (it is MarsError) it.message ?: resources.getString(R.string.error_dialog_message)
                    else resources.getString(R.string.error_dialog_message)
                }
                .subscribe(
                    {
                        // Built from previousConfig, so if no config had arrived yet this
                        // publishes null instead of a new config.
                        connectionDataConfig.value = previousConfig?.copy(
                            active = active,
                            format = format.toString()
                        )
                        // The user property is tracked only when the active flag actually flips;
                        // changing just the format between SHORT and FULL sends nothing.
                        if (previousConfig?.active != active) {
                            tracking.trackUserProperty(active.toString(), "verbindungsdaten_nutzer", false)
                        }
                    },
                    { connectionDataConfig.value = previousConfig }
                )
        )
    }

    fun handleBack(screen: ConnectionDataScreen) {
        // With no config loaded yet this defaults to true, so back first closes a pending settings
        // view rather than leaving the screen.
        val isConnectionDataActive = connectionDataConfig.value?.active ?: true

        // While connection data is active, a pending settings view is closed first
        when {
            isConnectionDataActive -> {
                // pendingDismiss is consumed here, so a second back press navigates away.
                if (pendingDismiss) {
                    pendingDismiss = false
                    isSettingsMode.value = false
                } else {
                    navigateBack(screen.navigator)
                }
            }
            else -> navigateBack(screen.navigator)
        }
    }

    sealed class UiEvent {
        data class ShowFailureToast(val message: String) : UiEvent()
        object Dismissed : UiEvent()
    }
}
