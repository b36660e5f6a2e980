/*
 * Connects the OTP bottom sheet to the shared OtpStateHandler. It exposes the handler's event
 * flow, maps the sheet state to the step shown, and writes code input and sheet state back.
 * closeSheet runs on Dismiss and whenever authentication reports false. It removes the sheet's
 * back-stack entry and clears code and sheet state. resetState also clears the event.
 */
package de.talvovio.meincongstar.features.otp.bottomsheet

import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.util.mapState
import javax.inject.Inject
import obfuscated.OtpBottomSheetUiState
import obfuscated.OtpStep
import obfuscated.RemoveFromStackAction
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class OtpBottomSheetViewModel @Inject constructor(
    private val navController: NavController,
    private val otpStateHandler: OtpStateHandler,
    private val authModel: AuthModel
) : ViewModel() {

    /**
     * This is the handler's own flow, so writes from the screen go straight to the shared state.
     */
    val state = otpStateHandler.otpEvent

    /**
     * Only CodeRequested maps to VALIDATE; Initial and every other state show REQUEST.
     */
    val sheetResult = mapState({
        OtpBottomSheetUiState(
            currentStep = if (it == OtpSheetState.CodeRequested) OtpStep.VALIDATE else OtpStep.REQUEST,
        )
    }, otpStateHandler.otpSheetState)

    init {
        viewModelScope.launch {
            authModel.isAuthenticatedFlow.collect {
                // Only an explicit false closes the sheet; null does not.
                if (it == false) {
                    closeSheet()
                }
            }
        }
    }

    fun handleEvent(event: OtpBottomSheetEvent) {
        when (event) {
            OtpBottomSheetEvent.Dismiss -> closeSheet()
            is OtpBottomSheetEvent.CodeReceived -> setCodeInput(event.code)
        }
    }

    fun closeSheet() {
        // Leading slashes are stripped, so "/otp_bottom_sheet" matches too. Only the first match
        // is removed, and if none is found the state below is still reset.
        navController.currentBackStack.firstOrNull { it.route.trimStart('/') == "otp_bottom_sheet" }?.let { entry ->
            navController.navigate(RemoveFromStackAction(entry))
        }
        otpStateHandler.otpCodeChange.value = OtpStateHandler.OtpCodeChangeModel("", false)
        otpStateHandler.otpSheetState.value = OtpSheetState.Initial
    }

    fun resetState() {
        // None, not CodeReceived, so the clipboard toast is not shown again.
        otpStateHandler.otpEvent.value = OtpEvent.None
        otpStateHandler.otpSheetState.value = OtpSheetState.Initial
        otpStateHandler.otpCodeChange.value = OtpStateHandler.OtpCodeChangeModel("", false)
    }

    private fun setCodeInput(code: String) {
        // Changes only the code input, leaving sheet state and events as they are.
        otpStateHandler.otpCodeChange.value = OtpStateHandler.OtpCodeChangeModel(code, false)
    }
}
