/*
 * Holds the state and actions for the eSIM activation error screen. The UI state depends only on
 * whether productDetailState holds a value. handleEvent maps each ESimActivationErrorUiEvent to an
 * action: navigating up, navigating with a PopUpTo("esim_activation") request, opening the eSIM
 * replacement web view, or opening the service contact link. The replacement path loads SIM cards
 * in a viewModelScope coroutine and stores the contract id in the session before it navigates.
 * Failures end in a generic error notification or a log entry and are not rethrown.
 */
package de.talvovio.meincongstar.features.esim.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.features.simcard.shared.SimCardModel
import de.talvovio.meincongstar.core.util.launchSafely as launchCoroutine
import de.talvovio.meincongstar.core.util.link.LinkHelper
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import obfuscated.ContractDetails
import obfuscated.NotificationHandler
import obfuscated.ESimActivationErrorUiState
import obfuscated.Logger
import obfuscated.NavRoute
import obfuscated.PopUpTo
import obfuscated.combine as buildNavigationRequest
import obfuscated.ProductDetail

internal class ESimActivationErrorViewModel(
    private val navController: NavController,
    private val linkHelper: LinkHelper,
    private val simCardRepository: SimCardModel,
    private val authRepository: AuthRepository,
    private val dialogAirship: NotificationHandler,
    private val contractFlow: StateFlow<ContractDetails?>,
    private val productDetailState: StateFlow<ProductDetail?>,
) : ViewModel() {

    /**
     * This is assigned once in init and never reassigned.
     */
    val uiState: StateFlow<ESimActivationErrorUiState>

    init {
        // Only nullness counts here: a null detail gives showContactInfo false, and any non-null
        // detail gives true. stateIn shares this in viewModelScope with false as the value before
        // the first emission.
        uiState = productDetailState.map {
            ESimActivationErrorUiState(
                showContactInfo = it != null
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = ESimActivationErrorUiState(
                showContactInfo = false,
            )
        )
    }

    fun handleEvent(event: ESimActivationErrorUiEvent) {
        when (event) {
            ESimActivationErrorUiEvent.Dismiss -> navController.navigateUp()
            ESimActivationErrorUiEvent.OpenEsimActivation -> {
                // This is the same navigation request that openReplaceSimCardWebView sends after
                // it finds a replacement link.
                navController.navigate(
                    buildNavigationRequest(
                        PopUpTo("esim_activation"),
                        NavRoute("..", null)
                    )
                )
            }
            ESimActivationErrorUiEvent.ReplaceSimCard -> {
                // With no contract loaded, the event is dropped without logging or notifying the
                // user.
                val contract = contractFlow.value ?: return
                openReplaceSimCardWebView(contract)
            }
            ESimActivationErrorUiEvent.ContactService -> {
                // A null detail, serviceInfo or link returns silently. Only a link that exists but
                // has a null or empty url reaches the error log below.
                val contactLink = productDetailState.value
                    ?.serviceInfo
                    ?.link
                    ?: return

                if (contactLink.url.isNullOrEmpty().not()) {
                    viewModelScope.launchCoroutine {
                        linkHelper.openLink(link = contactLink)
                    }
                } else {
                    // This is logged only; the user sees no notification.
                    Logger.error(IllegalStateException("Contact url not available!"))
                }
            }
        }
    }

    private fun openReplaceSimCardWebView(contractDetails: ContractDetails) {
        viewModelScope.launch {
            try {
                val allSimCards = simCardRepository.getSimCards()
                // Only the first card of type ESIM counts. For example, with a physical card and
                // then an eSIM card, the eSIM card's replacementCardLink is used. With no eSIM
                // card, or a null link, the else branch shows the generic error.
                val link = allSimCards.firstOrNull { it.type == SimType.ESIM }
                    ?.replacementCardLink
                if (link != null) {
                    // The contract id is written to the session before navigating and before the
                    // web view opens.
                    authRepository.userSession.systemDataStore.selectedContractId.value = contractDetails.id
                    navController.navigate(
                        buildNavigationRequest(
                            PopUpTo("esim_activation"),
                            NavRoute("..", null)
                        )
                    )
                    linkHelper.openWebView(link)
                } else {
                    dialogAirship.showErrorNotification(R.string.error_generic_msg, "esim_activation_error")
                }
            } catch (e: Exception) {
                // Any exception from the lookup or the later steps gets this warning and the same
                // generic notification as the missing-link case.
                Logger.warn("Failed to fetch sim cards: ${e.message}")
                dialogAirship.showErrorNotification(R.string.error_generic_msg, "esim_activation_error")
            }
        }
    }
}
