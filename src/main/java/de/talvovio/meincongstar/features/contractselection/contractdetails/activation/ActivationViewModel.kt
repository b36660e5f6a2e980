/*
 * Runs eSIM and prepaid SIM activation and logout for one customer, each as a block passed to
 * launchRequest. eSIM activation opens the current QR code value as a link in the foreground
 * activity. Prepaid activation activates the selected contract, records a pending action and shows
 * a short notification, and its failures are sorted by error code.
 */
package de.talvovio.meincongstar.features.contractselection.contractdetails.activation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.util.link.LinkHelper
import de.talvovio.meincongstar.features.contractselection.ActivationError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import obfuscated.ESimCache
import obfuscated.ErrorResponses
import obfuscated.ForegroundActivityProvider
import obfuscated.PendingAction
import obfuscated.PendingActionHandler
import obfuscated.SelectedContract
import obfuscated.launchRequest

class ActivationViewModel(
    private val customerId: String,
    private val selectedContractFlow: StateFlow<SelectedContract?>,
    private val pendingActionHandler: PendingActionHandler,
    private val qrCodeFlow: StateFlow<String?>,
    private val eSimCache: ESimCache,
    private val selectedContractRepository: SelectedContractRepository,
    private val authRepository: AuthRepository,
    private val foregroundActivityProvider: ForegroundActivityProvider,
    private val linkHelper: LinkHelper,
    private val notificationHandler: NotificationHandler,
) : ViewModel() {

    /**
     * The QR code and the foreground activity are read when the block runs, and checkNotNull
     * throws IllegalStateException if either is null at that moment.
     */
    fun startEsimActivationWithQRCode() {
        launchRequest(
            block = {
                val url = qrCodeFlow.value
                val activity = foregroundActivityProvider.get()
                checkNotNull(url)
                checkNotNull(activity)
                val link = Link(
                    url = url,
                    replaceParams = true
                )
                linkHelper.openLink(
                    link,
                    activity
                )
            }
        )
    }

    fun startPrepaidSimCardActivation() {
        launchRequest(
            block = {
                val contractId = selectedContractFlow.value?.id ?: error("Required value was null.")
                selectedContractRepository.activateContract(customerId, contractId)
                pendingActionHandler.pendingAction(PendingAction.ContractActivated)

                notificationHandler.show(R.string.contract_activation_progress_text, null)
                // Hide the progress notification again after a short delay
                viewModelScope.launch {
                    // This runs as its own coroutine, so the request block does not wait the 3000
                    // ms, and the dismissal is cancelled if the view model is cleared first.
                    delay(3000)
                    notificationHandler.dismiss()
                }
            },
            onError = { throwable -> handleActivationError(throwable) }
        )
    }

    /**
     * If logoutUser throws, setLoadingState is never reached.
     */
    fun logout() {
        launchRequest(
            block = {
                authRepository.logoutUser()
                authRepository.setLoadingState()
            }
        )
    }

    private fun handleActivationError(throwable: Throwable) {
        // For example, "741" gives NOT_AUTHORIZED and "610" gives LEGITIMATION_MISSING, while a
        // null result or any other code gives UNKNOWN.
        when (ErrorResponses.fromThrowable(throwable)?.errorCode) {
            in listOf("600", "741") -> showError(ActivationError.NOT_AUTHORIZED)
            "610" -> showError(ActivationError.LEGITIMATION_MISSING)
            else -> showError(ActivationError.UNKNOWN)
        }
    }

    private fun showError(error: ActivationError) {
    }

    private fun clearESimCache(delay: Long, contractId: String) {
        // The delay is in milliseconds, and the removal is dropped if viewModelScope is cancelled
        // before it ends.
        viewModelScope.launch {
            delay(delay)
            eSimCache.remove(contractId)
        }
    }
}
