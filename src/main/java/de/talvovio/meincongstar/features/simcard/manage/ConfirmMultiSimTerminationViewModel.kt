package de.talvovio.meincongstar.features.simcard.manage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.core.domain.SimType
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.tracking.TrackingEventType
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.combine
import de.talvovio.meincongstar.features.simcard.shared.SimCardRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.ConfirmMultiSimTerminationUiState
import obfuscated.DialogButton
import obfuscated.ErrorResponseParser
import obfuscated.SimCard

class ConfirmMultiSimTerminationViewModel @Inject constructor(
    private val simCardRepository: SimCardRepository,
    savedStateHandle: SavedStateHandle,
    private val tracking: Tracking
) : ViewModel() {

    /**
     * The sim card argument is required; a missing entry makes the double-bang throw while the
     * view model is being built.
     */
    private val simCard = savedStateHandle.get<SimCard>("argument confirm multisim termination sim card")!!

    private val productName = savedStateHandle.get<String>("argument confirm multisim termination product name")

    private val isLoading = MutableStateFlow(false)

    private val errorState = MutableStateFlow<ContentState.ErrorState<*>?>(null)

    /**
     * Created once per view model, so every retry of terminateSimCard sends the same request id.
     */
    private val requestId = UUID.randomUUID().toString()

    val isTerminated = MutableStateFlow(false)

    /**
     * Loading takes precedence over an error, and the state is Empty only when neither is set.
     */
    val uiState = combine(isLoading, errorState) { isLoading, errorState ->
        ConfirmMultiSimTerminationUiState(
            contentState = when {
                isLoading -> ContentState.Loading()
                errorState != null -> errorState
                else -> ContentState.Empty
            }
        )
    }

    /**
     * Any failure, including the missing-id check, is turned into an error dialog state instead of
     * being rethrown.
     */
    suspend fun terminateSimCard() {
        try {
            val customerId = simCardRepository.authModel.userData.customerId()
            val contractId = simCardRepository.selectedContractRepository.selectedContract().value?.contractId
            // Both ids must be non-empty, otherwise the else branch throws and the catch below
            // shows the error.
            if (customerId.isNotEmpty() && !contractId.isNullOrEmpty()) {
                simCardRepository.protectedServices.api.terminateSimCard(
                    requestId = requestId,
                    customerId = customerId,
                    contractId = contractId,
                    simCardId = simCard.simCardId
                )

                // TRIPLE_SIM is reported under a German label; every other type is tracked by its
                // enum name.
                val simType = if (simCard.simType == SimType.TRIPLE_SIM) "klassische SIM" else simCard.simType.name
                tracking.trackEventWithDetails(
                    eventNameGTM = "multisim_termination_success",
                    eventNameFB = "multisim_kuendigung_erfolgreich",
                    detailPhrases = listOf(simType, productName ?: "not set"),
                    eventType = TrackingEventType.Transaction
                )

                // Set only after the request and the tracking call both return without throwing.
                isTerminated.value = true
            } else {
                throw IllegalStateException("customerId and contractId cannot be null or empty when termianting a sim card")
            }
        } catch (t: Throwable) {
            // The message may be null when the parser cannot read the throwable.
            val errorText = ErrorResponseParser.parse(t)?.errorText
            errorState.value = ContentState.ErrorState(
                message = errorText,
                primaryButton = DialogButton(action = ErrorDialogAction.Primary),
                secondaryButton = DialogButton(action = ErrorDialogAction.Secondary)
            )
        }
    }
}
