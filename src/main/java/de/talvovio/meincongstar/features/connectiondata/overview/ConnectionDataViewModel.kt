/*
 * Turns the repository's connection data records into UI state for the list screen. Records are
 * copied into recordsState and then mapped to display items. Those items are combined with the
 * loading flag into uiState. fetchData asks the repository to refresh while loading is tracked. If
 * the refresh fails, the failure becomes a toast event in eventState. On creation the view model
 * also checks the selected contract once and navigates to the configuration route unless
 * connection data is active.
 */
package de.talvovio.meincongstar.features.connectiondata.overview

import android.content.res.Resources
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.core.util.createActionWithProgress
import kotlinx.coroutines.flow.first
import de.talvovio.meincongstar.features.connectiondata.data.ConnectionDataRepository
import de.talvovio.meincongstar.features.connectiondata.data.Record
import de.talvovio.meincongstar.features.connectiondata.data.RecordType
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import obfuscated.ConnectionDataItem
import obfuscated.ConnectionDataUiState
import obfuscated.ErrorResponseParser
import javax.inject.Inject
import obfuscated.Logger
import androidx.lifecycle.ViewModel
import obfuscated.formatLocalDate
import androidx.lifecycle.viewModelScope

internal class ConnectionDataViewModel @Inject constructor(
    selectedContractRepository: SelectedContractRepository,
    private val repository: ConnectionDataRepository,
    private val resources: Resources,
    private val navController: NavController
) : ViewModel() {

    companion object {
        /**
         * Gives two-digit day.month.year for the day column, while timeFormatter gives 24-hour
         * time with seconds.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yy")
        private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
    }

    sealed class UiEvent {
        data object None : UiEvent()
        data class ShowFailureToast(val message: String) : UiEvent()
    }

    /**
     * This is public and mutable so the screen can set it back to None after showing a toast. It
     * holds only one pending event, so a newer event replaces one that was never seen.
     */
    val eventState = MutableStateFlow<UiEvent>(UiEvent.None)

    private val recordsState = MutableStateFlow<List<Record>>(emptyList())
    private val loading = MutableStateFlow(false)

    private val configStatus = selectedContractRepository.observeContract()

    private val errorState = MutableStateFlow<ContentState.ErrorState<*>?>(null)

    /**
     * Each record becomes one item, in the same order. The type string chooses the icon and unit
     * text by matching the SMS or telephony formatDescription, and anything else gets the coins
     * icon and the "other" unit. The label is subject and network in parentheses, trimmed, so a
     * null subject with network X gives "(X)".
     */
    private val records = FlowUtils.mapState({ it: List<Record> ->
        it.map { record ->
            ConnectionDataItem(
                type = when (record.type) {
                    RecordType.SMS.formatDescription -> R.drawable.ic_fair_mail
                    RecordType.TELEPHONY.formatDescription -> R.drawable.ic_fair_phone
                    else -> R.drawable.ic_fair_coins
                },
                amount = when {
                    record.type == RecordType.SMS.formatDescription -> {
                        resources.getString(R.string.connection_data_list_unit_sms, record.count)
                    }

                    // For telephony, a one-character count is zero-padded, so "7" becomes "07".
                    // Longer values pass through unchanged.
                    record.type == RecordType.TELEPHONY.formatDescription -> {
                        resources.getString(
                            R.string.connection_data_list_unit_telephony,
                            record.count.let { secondsString ->
                                if (secondsString.length == 1) {
                                    "0$secondsString"
                                } else {
                                    secondsString
                                }
                            })
                    }

                    else -> resources.getString(R.string.connection_data_list_unit_other, record.count)
                },
                day = dateFormatter.format(record.date) ?: "",
                date = record.date.toLocalDate().formatLocalDate(),
                time = timeFormatter.format(record.date) ?: "",
                label = "${record.subject ?: ""} ${
                    record.network?.let { "($it)" } ?: ""
                }".trim(),
                amountCharges = resources.getString(
                    R.string.connection_data_list_amount, record.amount
                ),
                amountChargesContentDescription = resources.getString(
                    R.string.connection_data_list_amount_content_description, record.amount
                ),
            )
        }
    }, recordsState)

    /**
     * This is true only when loading has finished and the list is empty, so an empty list stays
     * hidden while a refresh is running.
     */
    private val showIsEmptyMessage = FlowUtils.combineTwoStates(loading, recordsState) { loading, data ->
        !loading && data.isEmpty()
    }

    val uiState = FlowUtils.combineFourStates(
        errorState, loading, records, showIsEmptyMessage
    ) { error, loading, records, showIsEmptyMessage ->
        val contentState =
            if (error == null) {
                // Without an error, the content state is Loading during a refresh and Empty
                // otherwise. The records themselves reach the UI separately through the items
                // list.
                if (loading) {
                    ContentState.Loading<Unit>()
                } else {
                    ContentState.Empty
                }
            } else {
                error
            }
        ConnectionDataUiState(contentState, records.toList(), showIsEmptyMessage)
    }

    init {
        // Mirror the repository's records into the local state
        FlowUtils.collectIn(repository.connectionData, viewModelScope) {
            // A null emission becomes an empty list, which shows the empty message once loading is
            // false.
            recordsState.value = it.orEmpty()
        }

        // Check if user has to configure the "connection data" screen first
        viewModelScope.launch {
            // Only the first contract emission is checked, so later changes never trigger
            // navigation. A null contract or a missing config counts as inactive.
            configStatus.first().let {
                if(it?.connectionDataConfig?.active != true) {
                    navController.navigate("connection_data_config")
                }
            }
        }
    }

    fun fetchData() {
        // Each attempt clears errorState and hands the loading flow to the action. New records
        // arrive through repository.connectionData, mirrored in init, not from this call's result.
        createActionWithProgress(loading) {
            errorState.value = null
            repository.refreshConnectionData()
        }.apply { onError = {
            Logger.i(it, "Failed to load connectionData")

            showFailureToastEvent(it)
        } }.launchIn(viewModelScope, false)
    }

    private fun showFailureToastEvent(throwable: Throwable) {
        // Uses the parsed error text when the parser yields one, and otherwise the generic
        // error_dialog_message string.
        eventState.value = UiEvent.ShowFailureToast(
            ErrorResponseParser.parse(throwable)?.errorText ?: resources.getString(
                R.string.error_dialog_message
            )
        )
    }
}
