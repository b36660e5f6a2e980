package de.talvovio.meincongstar.features.contract

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.util.link.LinkHelper
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import obfuscated.Logger
import obfuscated.ResourceMessage

/**
 * Behind the "contract_link" overlay: opens the selected contract's prolongation or device
 * purchase page, as the deep link that opened the overlay asks (its type under "DeepLink":
 * PROLONG_CONTRACT or DEVICE_PURCHASE), then closes. A contract without that link closes with the
 * link's error message; a failed load offers a retry dialog.
 */
internal class ContractLinkViewModel @Inject constructor(
    private val selectedContractRepository: SelectedContractRepository,
    private val linkHelper: LinkHelper,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val deepLink: String? = savedStateHandle["DeepLink"]

    /** The progress dialog's state: true while the contract is loaded. */
    val dialogState = MutableStateFlow(false)
    val action = MutableStateFlow<Action>(Action.None)

    private var job: Job? = null

    fun linkContract(context: Context) {
        job?.cancel()
        job = viewModelScope.launch {
            dialogState.value = true
            try {
                val links = selectedContractRepository.getContractById(3600).links
                val isProlongation = deepLink == "PROLONG_CONTRACT"
                val link = if (isProlongation) links?.contractProlongation else links?.devicePurchase
                if (link?.url == null) {
                    action.value = Action.ShowMessage(
                        if (isProlongation) R.string.prolong_contract_error_message else R.string.device_purchase_error_message
                    )
                } else {
                    val title = context.getString(if (isProlongation) R.string.prolong_contract_title else R.string.device_purchase_title)
                    linkHelper.openInChromeTab(link, context, ResourceMessage(title, listOf(link.url)))
                    action.value = Action.ShowMessage(null)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.warn(e, "Loading the contract for its link failed")
                action.value = Action.ShowDialog
            } finally {
                dialogState.value = false
            }
        }
    }

    /** The retry dialog was cancelled: close without a message. */
    fun cancel() {
        action.value = Action.ShowMessage(null)
    }

    sealed class Action {
        data object None : Action()
        data class ShowMessage(@StringRes val messageRes: Int?) : Action()
        data object ShowDialog : Action()
    }
}
