/*
 * Turns the observed customer into a UI state that holds two footer links, and maps each user
 * event to a logout, a navigation route or the opening of an external link. The link events read
 * the customer's current value when they run and pass the link to handleLinkClick. handleLinkClick
 * opens the link in the foreground activity together with a tracking event. Logout and both link
 * events run as coroutines in viewModelScope, so they end when the view model is cleared.
 */
package de.talvovio.meincongstar.features.nocontracts

import android.content.res.Resources
import android.os.Bundle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.util.ForegroundActivityProvider
import de.talvovio.meincongstar.core.util.derivedStateOf
import de.talvovio.meincongstar.core.util.launchCatching
import de.talvovio.meincongstar.core.util.link.LinkHelper
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import obfuscated.ExternalUrl
import obfuscated.ExternalUrlEvent
import javax.inject.Inject
import obfuscated.clearBackStack
import androidx.lifecycle.viewModelScope

class NoContractsViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val navController: NavController,
    private val linkHelper: LinkHelper,
    private val foregroundActivityProvider: ForegroundActivityProvider,
    private val resources: Resources,
    private val contractSummariesRepository: ContractSummariesRepository,
    private val tracking: Tracking,
    customerRepository: CustomerRepository
) : ViewModel() {

    /**
     * Set to true only after the book-tariff link has been passed to linkHelper; when
     * handleLinkClick returns false, the flag keeps its old value.
     */
    private var tariffBooked = false

    /**
     * Observed once, at construction; the event handlers read its current value instead of going
     * through uiState.
     */
    private val customerState = customerRepository.observeCustomer()

    /**
     * Both links are null while the customer or its footer is null, for example before any
     * customer has been emitted.
     */
    val uiState = customerState.derivedStateOf { customer ->
        NoContractsUiState(
            customer?.footer?.bookTariffLink,
            customer?.footer?.installmentPlansLink
        )
    }

    fun handleEvent(event: NoContractsEvent) {
        when (event) {
            // logoutUser is awaited inside the coroutine, so the back stack is cleared only after
            // it returns.
            NoContractsEvent.Logout -> viewModelScope.launch {
                authRepository.logoutUser()
                navController.clearBackStack()
            }

            NoContractsEvent.Postbox -> {
                navController.navigate("postbox_list")
            }

            NoContractsEvent.BookTariff -> viewModelScope.launchCatching {
                val bookTariffLink = customerState.value?.footer?.bookTariffLink
                if (handleLinkClick(
                        bookTariffLink,
                        resources.getString(R.string.no_contracts_book_tariff_tracking_description)
                    )
                ) {
                    tariffBooked = true
                }
            }

            NoContractsEvent.Bills -> {
                navController.navigate("bills")
            }

            NoContractsEvent.InstallmentPlans -> viewModelScope.launchCatching {
                val installmentPlansLink = customerState.value?.footer?.installmentPlansLink
                handleLinkClick(
                    installmentPlansLink,
                    resources.getString(R.string.no_contracts_go_to_installment_plans)
                )
            }
        }
    }

    private suspend fun handleLinkClick(
        link: Link?,
        trackingDescription: String
    ): Boolean {
        // Returns false without opening or tracking anything when the link, the foreground
        // activity or the link's url is null; true means openLink was called.
        if (link == null) return false
        val activity = foregroundActivityProvider.foregroundActivity()
        val url = link.url
        if (activity == null || url == null) return false
        linkHelper.openLink(
            link = link,
            activity = activity,
            externalUrlTracking = ExternalUrlEvent(
                description = trackingDescription,
                url = ExternalUrl(url)
            )
        )
        return true
    }

    private fun handleContracts() {
        viewModelScope.launchCatching {
            val contracts = contractSummariesRepository.getContractSummaries(0)
            // Only the first summary with status ORDERED is used; when none matches, nothing
            // happens.
            contracts.find {
                it.status == Status.ORDERED
            }?.let {
                val bundle = Bundle()
                // checkNotNull throws IllegalStateException if that contract has no id, before any
                // navigation takes place.
                bundle.putString("contract id", checkNotNull(it.id))
                bundle.putBoolean("trigger update", true)
                // The back stack is cleared first, so the details screen is pushed onto an emptied
                // stack.
                navController.clearBackStack()
                navController.navigate("/contracts/contract_details", bundle)
            }
        }
    }
}
