package de.talvovio.meincongstar.features.otp.bottomsheet

import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.util.mapState
import obfuscated.Inject
import obfuscated.OtpUiState
import androidx.lifecycle.ViewModel
import obfuscated.launch
import androidx.lifecycle.viewModelScope

class OtpBottomSheetViewModel @Inject constructor(
    private val navController: NavController,
    private val otpStateHandler: OtpStateHandler,
    private val authModel: AuthModel
) : ViewModel() {

    val state = otpStateHandler.state

    val uiState = mapState({
        OtpUiState(
            recommendationUiState = it,
        )
    }, otpStateHandler.recommendationUiState)

    init {
        viewModelScope.launch {
            authModel.authenticatedFlow().collect {
                // Compared with false so that a null value does not close the sheet; only a
                // confirmed logout does.
                if (it == false) {
                    closeSheet()
                }
            }
        }
    }

    fun onEvent(event: RecommendationEvent) {
        when (event) {
            RecommendationEvent.Dismiss -> closeSheet()
            is RecommendationEvent.CodeReceived -> setCodeInput(event.code)
            else -> Unit
        }
    }

    fun closeSheet() {
        // Pops only while the sheet's entry is on the back stack; the input and recommendation
        // state are cleared either way.
        navController.backStack().firstOrNull { it.id == "otp_bottom_sheet" }?.let { entry ->
            navController.popBackStack {
                it == entry
            }
        }
        otpStateHandler.codeInput.value = OtpStateHandler.Input("", false)
        otpStateHandler.recommendationUiState.value = RecommendationUiState.Idle
    }

    fun resetState() {
        // Finish, not None, so the clipboard toast is not shown again.
        otpStateHandler.state.value = OtpCompletion.Finish
        otpStateHandler.errorMessage.value = null
        otpStateHandler.recommendationUiState.value = RecommendationUiState.Idle
        otpStateHandler.codeInput.value = OtpStateHandler.Input("", false)
    }

    private fun setCodeInput(code: String) {
        // The true flag marks the code as coming from an SMS rather than typed.
        otpStateHandler.codeInput.value = OtpStateHandler.Input(code, true)
    }
}
