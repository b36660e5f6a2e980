/*
 * Picks the order-status page to show in a web view and publishes it as UI state. When the
 * navigation arguments carry both a URL and a contract id, they are used directly. Otherwise it
 * loads contract summaries and uses the one fixed-line contract in ordered state. Three separate
 * flows feed uiState. completion switches to Finish when no single such contract exists or the
 * lookup fails.
 */
package de.talvovio.meincongstar.features.orderstatus

import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.createActionWithProgressCounter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import obfuscated.WebViewRequest
import androidx.lifecycle.viewModelScope

class OrderStatusWebViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val contractSummariesRepository: ContractSummariesRepository
) : ViewModel() {

    sealed class Completion {
        data object None : Completion()
        data object Finish : Completion()
    }

    /**
     * Stays None on the argument path and on a successful lookup; only the fallback lookup sets
     * Finish.
     */
    val completion = MutableStateFlow<Completion>(Completion.None)
    val webViewRequest = MutableStateFlow<WebViewRequest?>(null)
    val loading = MutableStateFlow(true)
    val contractId = MutableStateFlow<String?>(null)

    /**
     * Handed to createActionWithProgressCounter for the fallback lookup.
     */
    private val progressCounter = MutableStateFlow(0)

    /**
     * Recomputed whenever any of the three flows changes. A null contractId becomes "" and forces
     * loading to false, so loading shows only once a contract is known.
     */
    val uiState = combineStates(
        webViewRequest,
        loading,
        contractId
    ) { webViewRequest, loading, contractId ->
        WebViewUiState(
            webViewRequest = webViewRequest,
            contractId = contractId.orEmpty(),
            loading = loading && contractId != null
        )
    }

    init {
        val url = savedStateHandle.get<String>("argument_web_view_url")
        val contractId = savedStateHandle.get<String>("argument_contract_id")
        // A missing flag defaults to requiring the web token.
        val requiresWebToken = savedStateHandle.get<Boolean>("argument_web_view_requires_web_token") ?: true

        // Both arguments are needed; if either is absent, the other one is ignored and the lookup
        // runs instead.
        if (url != null && contractId != null) {
            webViewRequest.value = WebViewRequest(url, requiresWebToken)
            this.contractId.value = contractId
        } else {
            // Without explicit arguments, fall back to the single ordered fixed-line contract
            createActionWithProgressCounter(progressCounter) {
                val orderedVertrageFixed = contractSummariesRepository.getContractSummaries(0)
                    .filter { it.product.type == ProductType.FIXED && it.productState == Status.ORDERED }

                // Only exactly one match is accepted. Zero matches, or two ordered fixed-line
                // contracts, both lead to Finish.
                if (orderedVertrageFixed.size == 1) {
                    val contract = orderedVertrageFixed.first()

                    // The id is written before the link is checked. A contract with an id but no
                    // orderStatus link or URL therefore sets contractId and then throws
                    // IllegalStateException.
                    this@OrderStatusWebViewModel.contractId.value = checkNotNull(contract.id)
                    val orderInfo = checkNotNull(contract.links?.orderStatus)
                    webViewRequest.value = WebViewRequest(checkNotNull(orderInfo.url), orderInfo.requiresWebtoken)
                } else {
                    completion.value = Completion.Finish
                }
            }.apply {
                // Any failure reported by the action also ends in Finish.
                onError = { completion.value = Completion.Finish }
            }.launchIn(viewModelScope, false)
        }
    }
}
