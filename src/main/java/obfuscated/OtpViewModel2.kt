/*
 * Drives the OTP request screen by merging four flows into combinedState through
 * ViewModelTransform: the cooldown in uiState, a loading flag, an optional dialog and a pending
 * list. uiState mirrors the state handler's verifyState and is shared eagerly in viewModelScope,
 * so collection starts at construction. showError clears the handler's current request and raises
 * an error dialog.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@RuntimeMarker2
@DataClassAnnotation
class OtpViewModel2 @Inject constructor(
    val otpRepository: OtpRepository,
    val tracking: AnalyticsTracker,
    val savedStateHandle: SavedStateHandle,
    val otpConfigHandler: ServiceRequestConfig,
    val otpStateHandler: OtpStateHandler,
    val resources: Resources,
    val navController: NavigationController,
) : ViewModel() {

    /**
     * Starts as null; showError replaces it with an error dialog.
     */
    val dialogState: MutableStateFlow<DialogState?> = MutableStateFlow(null)

    // Starts with the remaining cooldown of the request currently held by the state handler.
    val uiState: StateFlow<Int?> = otpStateHandler.verifyState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = otpRepository.let { repository ->
            repository.remainingCooldownSeconds(
                repository.lastRequestTimes[otpStateHandler.codeState.value?.let { formatText(it) }],
            )
        },
    )

    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts as an empty list and is one of the four combined inputs.
     */
    val pendingState: MutableStateFlow<List<Unit>> = MutableStateFlow(emptyList())

    val combinedState: DerivedStateFlow<RequestOtpUiState?> = CombinedFlows.combine(
        flow1 = uiState,
        flow2 = loadingState,
        flow3 = dialogState,
        flow4 = pendingState,
        transform = ViewModelTransform(4, this),
    )

    fun showError(
        message: String?,
    ) {
        otpStateHandler.codeState.value = null
        // A null message falls back to the generic error text; the dialog's only button is its
        // negative one, labelled dialog_positive and reporting ErrorOkClick.
        dialogState.value = DialogState(
            title = message ?: resources.getString(R.string.error_dialog_message),
            negativeButton = DialogButton(
                txt = R.string.dialog_positive,
                choice = ValidationNavigation.ErrorOkClick,
            ),
        )
    }

    companion object
}
