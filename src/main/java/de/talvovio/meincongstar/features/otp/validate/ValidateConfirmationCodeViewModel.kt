/*
 * Holds the state for a screen where the user enters a one-time code. Navigation arguments come
 * from SavedStateHandle, and the entered code lives in a saved-state input field checked by a form
 * validator. The loading flag, dialog, field value, field error, countdown and contract type are
 * combined into one UI state. The extension functions in this package drive the screen by writing
 * to viewEffect, dialogState and the field.
 */
package de.talvovio.meincongstar.features.otp.validate

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.core.util.savedStateFlow
import de.talvovio.meincongstar.features.otp.OtpRepository
import de.talvovio.meincongstar.features.otp.OtpRequestConfig
import de.talvovio.meincongstar.features.otp.getMaskedPhoneNumber
import de.talvovio.meincongstar.features.otp.getPhoneNumber
import de.talvovio.validation.FormValidator
import de.talvovio.validation.withErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import obfuscated.OtpCodeRule
import obfuscated.SmsHandler
import obfuscated.ValidateConfirmationCodeUiState
import obfuscated.inputField
import javax.inject.Inject

@HiltViewModel
class ValidateConfirmationCodeViewModel @Inject constructor(
    resources: Resources,
    savedStateHandle: SavedStateHandle,
    val otpRepository: OtpRepository,
    val viewAndEventTracking: Tracking,
    val smsHandler: SmsHandler,
    selectedContractRepository: SelectedContractRepository
) : ViewModel() {

    /**
     * Signals the screen reacts to; None is the starting value of viewEffect.
     */
    sealed class ViewEffect {
        data object None : ViewEffect()
        data object NavigateUp : ViewEffect()
        data class Success(val result: String) : ViewEffect()
        data object ShowClipboardToast : ViewEffect()
    }

    val viewEffect = MutableStateFlow<ViewEffect>(ViewEffect.None)

    val isLoading = MutableStateFlow(false)
    /**
     * Null means no dialog; a non-null value becomes the content state unless isLoading is true.
     */
    val dialogState = MutableStateFlow<ContentState.ErrorState<*>?>(null)

    /**
     * Both the request config and the title must be present in the saved state, otherwise the !!
     * throws when the view model is created.
     */
    val requestConfig = savedStateHandle.get<OtpRequestConfig>("argument validate confirmation code request config")!!

    val title = savedStateHandle.get<String>("confirmation code title")!!

    /**
     * The subtitle and viewEvent may be absent, in which case they are null.
     */
    val subtitle = savedStateHandle.get<String?>("confirmation code subtitle")

    /**
     * True only when a contract is selected and its product type is FIXED; with no selected
     * contract it is false.
     */
    private val isFixedCustomer = selectedContractRepository
        .selectedContractFlow()
        .mapState { it?.product?.type == ProductType.FIXED }

    val viewEvent = savedStateHandle.get<Tracking.ViewEvent>("view event validate confirmation code")

    /**
     * Generic fallback text used by handleValidationError when an error has no message it can use.
     */
    val errorMessage = resources.getString(R.string.error_dialog_message)

    /**
     * The field is backed by the saved state under "confirmationCode" and starts empty.
     */
    val confirmationCodeField = inputField(
        savedStateHandle.savedStateFlow("confirmationCode", ""),
        OtpCodeRule().withErrorMessage(R.string.validate_otp_invalid)
    )

    val validator = FormValidator(resources, this).also {
        it.addInput(confirmationCodeField)
    }

    /**
     * Loading takes precedence over a dialog, which takes precedence over Empty; for example,
     * isLoading true with a dialog set still shows Loading.
     */
    val _uiState = combineStates(
        isLoading,
        dialogState,
        confirmationCodeField.valueFlow,
        confirmationCodeField.errorFlow,
        (getPhoneNumber(requestConfig)?.let {
            // Without a phone number in the config the countdown is a constant null flow. With
            // one, the repository's countdown is collected eagerly, and its current remaining
            // seconds are the initial value, so the first state already shows them.
            otpRepository.getCountdownFlowFor(it)
        } ?: MutableStateFlow(null)).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            otpRepository.getRemainingSeconds(otpRepository.countdownEndTimes[getPhoneNumber(requestConfig)])
        ),
        isFixedCustomer
    ) { isLoading, dialogState, confirmationCode, errorMessage, countdown, isFixedNetContract ->
        ValidateConfirmationCodeUiState(
            contentState = if (isLoading) ContentState.Loading() else dialogState ?: ContentState.Empty,
            title = title,
            subtitle = subtitle,
            description = resources.getString(
                if (isFixedNetContract) R.string.validate_otp_description_mail else R.string.validate_otp_description,
                getMaskedPhoneNumber(requestConfig)
            ),
            confirmationCode = confirmationCode,
            secondsUntilNextCodeRequest = countdown,
            errorMessage = errorMessage?.toString()
        )
    }

    companion object
}
