/*
 * Derives the eSIM activation screen state from the selected contract, the repository's eSIM
 * status and the activation state supplied by PendingActionHandler. Boolean flags and resource
 * texts are each mapped from the contract pair, the activation state or both, then merged into one
 * EsimActivationUiState. Activation errors become either a dialog state on the error flow or a
 * generic error notification.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class EsimActivationViewModel @Inject constructor(
    private val resources: Resources,
    private val tracking: AnalyticsTracker,
    private val selectedContractRepository: ContractRepository,
    private val notificationHandler: NotificationHandler,
    private val eSimRepository: ESimRepository,
    private val foregroundActivityProvider: ScreenLockReceiver,
    private val authRepository: AuthRepository,
    private val navController: df5,
    private val linkHelper: LinkNavigator,
    private val pendingActionHandler: PendingActionHandler
) : BaseViewModel() {

    /**
     * Null hides the dialog; showActivationError sets a Visible state for two of the errors.
     */
    private val _errorDialog = MutableStateFlow<DialogState?>(null)
    private val _isProcessing = MutableStateFlow(false)
    private val contractFlow = selectedContractRepository.selectedContract()
    private val pendingActionState = pendingActionHandler.pendingActionState
    private val activationState = pendingActionHandler.activationState()

    private val clientId = ClientIds.clientId()

    /**
     * Only the contract half of this pair is read by the maps below.
     */
    private val eSimContract = combineStates(
        { eSimStatus, contract -> eSimStatus to contract },
        eSimRepository.eSimStatus,
        contractFlow
    )

    val hasContract = mapState({ (_, contract) -> contract != null }, eSimContract)

    /**
     * Null when no contract is selected, hence the comparisons with true below.
     */
    private val isESimContract = mapState({ (_, contract) -> contract?.isESim }, eSimContract)

    /**
     * E.g. activation null and isESim true shows the button; a started activation or a non-eSIM or
     * missing contract hides it.
     */
    private val showActivationButton = combineStates(
        { activation, isESim -> activation == null && isESim == true },
        activationState,
        isESimContract
    )

    private val isActivationStarted = mapState({ activation -> activation != null }, activationState)

    private val activationStatusText = mapState(
        { activation -> activation?.let { resources.getString(it.statusTextRes) } },
        activationState
    )

    /**
     * Shown only for eSIM contracts that already have an activation.
     */
    private val activationHintText = combineStates(
        { activation, isESim ->
            if (isESim == true) activation?.let { resources.getString(it.hintTextRes) } else null
        },
        activationState,
        isESimContract
    )

    /**
     * Null without a contract; the flows below then treat legitimation as neither present nor
     * missing.
     */
    private val hasLegitimation = mapState({ (_, contract) -> contract?.hasLegitimation }, eSimContract)

    /**
     * E.g. activation null with legitimation true allows starting; a null legitimation does not.
     */
    private val canStartActivation = combineStates(
        { activation, legitimation -> activation == null && legitimation == true },
        activationState,
        hasLegitimation
    )

    /**
     * A null activation yields null text even when legitimation is true.
     */
    private val activationButtonText = combineStates(
        { activation, legitimation ->
            if (legitimation == true) activation?.let { resources.getString(it.buttonTextRes) } else null
        },
        activationState,
        hasLegitimation
    )

    /**
     * A null legitimation, as without a contract, is not counted as missing.
     */
    private val isLegitimationMissing = combineStates(
        { activation, legitimation -> activation == null && legitimation == false },
        activationState,
        hasLegitimation
    )

    /**
     * A null activation counts as neither pending here nor failed below.
     */
    private val isActivationPending = mapState({ activation -> activation?.isPending == true }, activationState)

    private val isActivationFailed = mapState({ activation -> activation?.isFailed == true }, activationState)

    private val activationFlow = MutableStateFlow<ActivationState>(ActivationState.None)

    /**
     * Arguments are passed positionally to the constructor reference, so their order must match
     * EsimActivationUiState's parameters.
     */
    val uiState = combineMany(
        showActivationButton,
        _errorDialog,
        activationStatusText,
        activationHintText,
        canStartActivation,
        activationButtonText,
        isActivationStarted,
        isActivationPending,
        isLegitimationMissing,
        isActivationFailed,
        ::EsimActivationUiState
    )

    init {
        // Reset the activation whenever the selected contract changes.
        collectIn(ChangedValuesFlow(contractFlow), viewModelScope) { _ ->
            activationFlow.value = ActivationState.None
        }
    }

    /**
     * NONE is ignored, NOT_AUTHORIZED offers logout, a missing legitimation offers opening it, and
     * both remaining errors show a generic notification instead of a dialog.
     */
    fun showActivationError(activationError: ContractActivationError) {
        when (activationError) {
            ContractActivationError.NONE -> Unit

            ContractActivationError.NOT_AUTHORIZED -> _errorDialog.value = DialogState.Visible(
                titleRes = R.string.error_dialog_header,
                messageRes = R.string.contract_activation_error_not_authorized_message,
                positiveButton = DialogButton(R.string.logout, DialogAction.Logout),
                negativeButton = DialogButton(R.string.dialog_negative, DialogAction.Dismiss)
            )

            ContractActivationError.ERROR_LEGI_MISSING -> _errorDialog.value = DialogState.Visible(
                titleRes = R.string.contract_activation_error_title,
                messageRes = R.string.contract_activation_error_legi_missing_message,
                positiveButton = DialogButton(
                    R.string.contract_activation_error_legi_missing_positive_button_text,
                    DialogAction.OpenLegitimation
                ),
                negativeButton = DialogButton(R.string.dialog_negative, DialogAction.Dismiss)
            )

            ContractActivationError.ERROR_GENERAL, ContractActivationError.ERROR_ALREADY_ACTIVE_AT_THIS_CONTRACT ->
                notificationHandler.showError(R.string.contract_activation_error_other_message, null)
        }
    }

    sealed class ActivationState {
        data object None : ActivationState()
        data object StartESimActivation : ActivationState()
    }
}
