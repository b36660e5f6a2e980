/*
 * Terminates one SIM card of a multi-SIM contract and exposes the progress as UI state. The SIM
 * card and an optional product name arrive as saved-state arguments, under the same keys the
 * management screen writes. terminateSimCard checks the customer and contract IDs, calls the
 * repository, records a tracking event and sets isTerminated. isLoading and errorState are
 * combined into uiState, and any failure becomes an error dialog state.
 */
package de.talvovio.meincongstar.features.simcard.manage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.FlowUtils.combine
import de.talvovio.meincongstar.features.simcard.shared.SimCardModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.ConfirmMultiSimTerminationUiState
import obfuscated.DialogButton
import obfuscated.ErrorResponseParser
import de.talvovio.meincongstar.features.simcard.domain.SimCard

internal class ConfirmMultiSimTerminationViewModel @Inject constructor(
    private val simCardRepository: SimCardModel,
    savedStateHandle: SavedStateHandle,
    private val tracking: Tracking
) : ViewModel() {

    /**
     * This argument is required: if the arguments hold no card under this key, building the
     * ViewModel throws a NullPointerException.
     */
    private val simCard = savedStateHandle.get<SimCard>("argument confirm multisim termination sim card")!!

    private val productName = savedStateHandle.get<String>("argument confirm multisim termination product name")

    private val isLoading = MutableStateFlow(false)

    private val errorState = MutableStateFlow<ContentState.ErrorState<ConfirmMultiSimTerminationEvent>?>(null)

    /**
     * Generated once per ViewModel instance, so every attempt made from this screen sends the same
     * request ID.
     */
    private val requestId = UUID.randomUUID().toString()

    val isTerminated = MutableStateFlow(false)

    /**
     * Loading takes precedence over a stored error, and with neither set the content is Empty.
     */
    val uiState = combine(isLoading, errorState) { isLoading, errorState ->
        ConfirmMultiSimTerminationUiState(
            contentState = when {
                isLoading -> ContentState.Loading<ConfirmMultiSimTerminationEvent>()
                errorState != null -> errorState
                else -> ContentState.Empty
            }
        )
    }

    fun terminateSimCard() = viewModelScope.launch {
        // A call made while another is still running returns at once, so only one termination runs
        // at a time.
        if (isLoading.value) return@launch
        isLoading.value = true
        try {
            val customerId = simCardRepository.authModel.getCustomerId()
            val contractId = simCardRepository.selectedContractRepository.storage.getSelectedContractId()
            // Both IDs must be present. Otherwise the exception below is caught by the same
            // handler and shown as the error dialog.
            if (customerId.isNotEmpty() && !contractId.isNullOrEmpty()) {
                simCardRepository.terminateSimCard(requestId, simCard.iccid)

                // The tracking label reports TRIPLE_SIM as "klassische SIM" and any other type by
                // its enum name.
                val simType = if (simCard.simType == SimType.TRIPLE_SIM) "klassische SIM" else simCard.simType.name
                tracking.trackEventWithDetails(
                    name = "multisim_termination_success",
                    description = "multisim_kuendigung_erfolgreich",
                    details = listOf(simType, productName ?: "not set"),
                    eventType = TrackingEventType.Transaction
                )

                // Reached only when the repository call returned without throwing.
                isTerminated.value = true
            } else {
                throw IllegalStateException("customerId and contractId cannot be null or empty when termianting a sim card")
            }
        } catch (t: Throwable) {
            // The text stays null when the parser gives no result for this throwable.
            val errorText = ErrorResponseParser.parse(t)?.errorText
            errorState.value = ContentState.ErrorState(
                text = errorText,
                positiveButton = DialogButton(action = ErrorDialogAction.Primary),
                negativeButton = DialogButton(action = ErrorDialogAction.Secondary)
            )
        } finally {
            // Runs after both success and failure, so the guard at the top lets a later attempt
            // through.
            isLoading.value = false
        }
    }
}
