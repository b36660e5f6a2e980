/*
 * Reports whether the selected contract has an offer link and opens that link in a custom tab on
 * request. The repository's contract stream is mapped to its order info, which feeds both the UI
 * state and the availability flag. The UI state is true only when a non-empty url exists, while
 * availability is true whenever order info exists. An OpenLink event reads the current order info
 * and, if it has a url, launches it through the link handler inside the view model's coroutine
 * scope.
 */
package de.talvovio.meincongstar.features.offer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.util.LinkHandler
import de.talvovio.meincongstar.core.util.mapState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import obfuscated.ComponentViewModel
import obfuscated.ExternalLink
import obfuscated.OfferHeaderState
import obfuscated.OrderInfo
import javax.inject.Inject

class OfferHeaderViewModel @Inject internal constructor(
    selectedContractRepository: SelectedContractRepository,
    private val linkHandler: LinkHandler
) : ViewModel(), ComponentViewModel {

    private val offerLink = selectedContractRepository.observeContract().mapState { it?.orderInfo }

    /**
     * A null contract, null order info, null url or empty url all yield a hidden header state.
     */
    val uiState = offerLink.mapState { orderInfo -> OfferHeaderState(orderInfo?.url?.isNotEmpty() == true) }

    fun launchLinkInCustomTab(context: Context, url: String, link: OrderInfo) {
        viewModelScope.launch {
            // Wraps the single url with the localized link text into the form the handler takes;
            // the text is read from the passed context.
            val offerOptionsLink = ExternalLink(listOf(url), context.getString(R.string.dashboard_offer_link_text))
            linkHandler.launchLinkInCustomTab(link, context, offerOptionsLink)
        }
    }

    /**
     * The link opens the selected contract's offer page.
     */
    fun handleEvent(event: OfferHeaderUiEvent) {
        when (event) {
            is OfferHeaderUiEvent.OpenLink -> offerLink.value?.let { link ->
                link.url?.let { launchLinkInCustomTab(event.context, it, link) }
            }
        }
    }

    /**
     * Each call builds a new mapped flow; it is true even when the url is null or empty, unlike
     * uiState.
     */
    fun isAvailable(): StateFlow<Boolean> {
        return offerLink.mapState { it != null }
    }

    override suspend fun refresh(force: Boolean) {

    }

    override fun setLoading(isLoading: Boolean) {
    }

}
