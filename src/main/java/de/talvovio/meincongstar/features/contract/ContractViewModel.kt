/*
 * Backs the contract screen. It derives one link flow per action from the selected contract and
 * the customer, then folds these with the loading and error flags into a single UI state. It turns
 * screen events into navigation, in-app web screens or external link launches. onEvent reads each
 * link's current value when an event arrives, so an action whose link is still null either logs an
 * error or does nothing. Contract loading and link opening share loadingState and errorState. At
 * construction it starts watching a deep-link target from the saved state, which opens device
 * management only while that link is non-null.
 */
package de.talvovio.meincongstar.features.contract

import android.content.res.Resources
import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.api.deeplink.ContractDeepLinkWebTarget
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.collectIn
import de.talvovio.meincongstar.core.util.combineFlows
import de.talvovio.meincongstar.core.util.link.LinkHelper
import de.talvovio.meincongstar.core.util.mapFlow
import de.talvovio.meincongstar.core.util.withLoading
import de.talvovio.meincongstar.core.util.zipFlows

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull

import androidx.lifecycle.ViewModel
import obfuscated.ContractUiState
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.ResourceMessage
import obfuscated.WebArguments
import androidx.lifecycle.viewModelScope

/**
 * Resources are read once, at construction, for the titles below; the repositories are observed
 * for the whole life of this view model.
 */
internal class ContractViewModel @Inject constructor(
    private val selectedContractRepository: SelectedContractRepository,
    private val navController: NavController,
    private val linkHelper: LinkHelper,
    customerRepository: CustomerRepository,
    resources: Resources,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Each title goes to navigateToChromeTab with its link, and into the error log message when
     * that link is null.
     */
    private val prolongContractTitle = resources.getString(R.string.contract_tab_prolong_contract)
    private val devicePurchaseTitle = resources.getString(R.string.device_purchase_title)
    private val installmentPlansTitle = resources.getString(R.string.contract_tab_installment_plans)
    private val bookPartnerCardTitle = resources.getString(R.string.contract_tab_book_partner_card)

    private val customer = customerRepository.observeCustomer()

    /**
     * Source of every link below except the installment-plans link, and read directly when the
     * event is BlockThirdParty.
     */
    private val selectedContract = selectedContractRepository.observeContract()

    private val prolongContractLink =
        selectedContract.mapFlow { contractDetails ->
            contractDetails?.links?.contractProlongation
        }

    private val devicePurchaseLink = selectedContract.mapFlow {
        it?.links?.devicePurchase
    }

    /**
     * Unlike the other links, this one comes from the customer rather than the selected contract,
     * so it can be present while no contract is selected.
     */
    private val installmentPlansLink = customer.mapFlow { it?.links?.installmentPlans }

    private val bookPartnerCardLink = selectedContract.mapFlow {
        it?.links?.partnerCard
    }

    private val webLink = selectedContract.mapFlow { it?.links?.offersWebviewContent }

    private val deviceManagementLink = selectedContract.mapFlow {
        it?.links?.manageDevicesWebviewContent
    }

    /**
     * The deep link stores the target's key (a String) under "DeepLinkWebTarget"; a missing or
     * unknown key becomes null.
     */
    private val deepLinkWebTarget = savedStateHandle.getStateFlow<Any?>("DeepLinkWebTarget", null)
        .mapFlow { ContractDeepLinkWebTarget.fromKey(it) }
    /**
     * Not part of uiState; it is only read when a CancelContract event arrives.
     */
    private val cancellationLink = selectedContract.mapFlow { it?.links?.contractTerminationWebviewContent }

    /**
     * loadContract and navigateToChromeTab both toggle this flag through withLoading. errorState
     * holds at most one error at a time.
     */
    private val loadingState = MutableStateFlow(false)
    private val errorState = MutableStateFlow<ContractError?>(null)

    /**
     * ContractUiState is built by constructor reference from the contract, six links and the
     * loading/error pair. Loading and error are zipped into one pair before being combined with
     * the other inputs.
     */
    val uiState: DerivedStateFlow<ContractUiState> = combineFlows(
        selectedContract,
        prolongContractLink,
        devicePurchaseLink,
        installmentPlansLink,
        bookPartnerCardLink,
        webLink,
        deviceManagementLink,
        loadingState.zipFlows(errorState) { loading, error ->
            loading to error
        },
        ::ContractUiState,
    )

    /**
     * Runs on creation, so a deep-link target already in the saved state is handled without any
     * event from the screen.
     */
    init {
        handleDeepLinkWebTarget()
    }

    // Opens the web target requested by a deep link as soon as the matching link is available.
    private fun handleDeepLinkWebTarget() {
        // The target is kept only while the device-management link is non-null, and mapNotNull
        // drops null results. For example, the target DEVICE_MANAGEMENT with a null link yields
        // nothing, while the same target with a loaded link calls openDeviceManagement.
        deviceManagementLink.zipFlows(deepLinkWebTarget) { deviceManagementLink, deepLinkWebTarget ->
            deepLinkWebTarget.takeIf { deviceManagementLink != null }
        }
            .mapNotNull { it }
            .collectIn(viewModelScope) { target ->
                when (target) {
                    // No other target is acted on here.
                    ContractDeepLinkWebTarget.DEVICE_MANAGEMENT -> openDeviceManagement()
                    else -> Unit
                }
            }
    }

    fun loadContract() {
        // Clearing first means an old error does not stay on screen during a retry; a new failure
        // sets LoadContractFailed again.
        errorState.value = null
        loadingState.withLoading {
            // Requested with max-age 3600: a cached copy up to an hour old is used.
            selectedContractRepository.getContractById(3600)
        }
            .onError { errorState.value = ContractError.LoadContractFailed }
            .start(viewModelScope, true)
    }

    private fun navigateToChromeTab(
        link: Link?,
        event: ContractEvent.LinkOpenEvent,
        title: String,
        markLoading: Boolean,
    ) {
        // A missing link is only logged. No loading flag is set and no error reaches the UI state.
        if (link == null) {
            Logger.error(IllegalStateException("Required value 'link' was null. Title of url: '$title'"))
            return
        }
        // Only the prolongation and device-purchase events pass true, so only they call
        // markContractLoading before the tab opens.
        if (markLoading) {
            selectedContractRepository.markContractLoading()
        }
        loadingState.withLoading {
            linkHelper.openInChromeTab(
                link,
                event.context(),
                ResourceMessage(title, listOf(link.url.orEmpty())),
            )
        }.onError {
            // compareAndSet keeps any error already present. A launch failure is recorded only
            // when errorState is null, so an earlier LoadContractFailed is not overwritten.
            errorState.compareAndSet(
                expect = null,
                update = ContractError.LaunchLinkFailed(event),
            )
            Logger.warn(it, "Opening external link ${link.url} failed!")
        }.start(viewModelScope, false)
    }

    private fun openDeviceManagement() {
        // Reads the current value rather than waiting for one. The deep-link path reaches this
        // call only after it has seen a non-null link.
        val link = deviceManagementLink.value
        val trackingEvent = ResourceMessage("geraete-verwalten", emptyList())
        if (link == null) {
            Logger.error(IllegalStateException("Required value 'link' was null"))
            return
        }
        // Unlike navigateToChromeTab, this opens the link directly and touches neither
        // loadingState nor errorState.
        selectedContractRepository.markContractLoading()
        linkHelper.openLink(link, trackingEvent)
    }

    fun onEvent(event: ContractEvent) {
        when (event) {
            ContractEvent.ClearError -> {
                errorState.value = null
            }
            is ContractEvent.NestedEvent -> onEvent(event.inner)
            is ContractEvent.OpenWebScreen -> webLink.value?.let { link ->
                link.url?.let { url ->
                    linkHelper.navController.navigate(
                        "full_screen_web_screen",
                        WebArguments.create(
                            url,
                            link.requiresWebtoken,
                            null,
                        )
                    )
                } ?: Unit
            }
            ContractEvent.OpenDataPasses -> navController.navigate("data_passes")
            ContractEvent.OpenMyContract -> navController.navigate("my_contract")
            ContractEvent.OpenOptions -> navController.navigate("options")
            is ContractEvent.OpenProlongContract -> navigateToChromeTab(
                link = prolongContractLink.value,
                event = event,
                title = prolongContractTitle,
                markLoading = true,
            )
            is ContractEvent.OpenDevicePurchase -> navigateToChromeTab(
                link = devicePurchaseLink.value,
                event = event,
                title = devicePurchaseTitle,
                markLoading = true,
            )
            is ContractEvent.OpenInstallmentPlans -> navigateToChromeTab(
                link = installmentPlansLink.value,
                event = event,
                title = installmentPlansTitle,
                markLoading = false,
            )
            is ContractEvent.OpenPartnerCard -> navigateToChromeTab(
                link = bookPartnerCardLink.value,
                event = event,
                title = bookPartnerCardTitle,
                markLoading = false,
            )
            ContractEvent.OpenSimCard -> navController.navigate("sim_card_navigation")
            ContractEvent.OpenSimCardList -> navController.navigate(
                "sim_card_overview_list",
                Bundle().apply {
                    putBoolean("ARGUMENT_IGNORE_MULTISIM_BOOKING_POSSIBLE", true)
                }
            )
            ContractEvent.OpenProductChange -> navController.navigate("start_product_change")
            is ContractEvent.BlockThirdParty -> {
                // A null contract, links object or lock link makes this event do nothing, with no
                // log entry.
                selectedContract.value?.links?.thirdPartyLock?.let { link ->
                    linkHelper.openLink(link, ResourceMessage("drittanbieter-sperren", emptyList()))
                }
            }
            ContractEvent.OpenBills -> navController.navigate("bills")
            ContractEvent.OpenConnectionData -> navController.navigate("connection_data")
            ContractEvent.OpenTopup -> navController.navigate("topup")
            // Goes through loadContract, so the error state is cleared before reloading.
            ContractEvent.Reload -> loadContract()
            ContractEvent.NavigateUp -> navController.navigate("..")
            is ContractEvent.OpenDeviceManagement -> openDeviceManagement()
            is ContractEvent.CancelContract -> cancellationLink.value?.let { link ->
                val trackingEvent = ResourceMessage("kuendigungsruecknahme", emptyList())
                // Same order as openDeviceManagement: mark loading, then open. A null cancellation
                // link skips both.
                selectedContractRepository.markContractLoading()
                linkHelper.openLink(link, trackingEvent)
            }
            // No action is needed, but the branch must exist because the when is used as an
            // expression.
            ContractEvent.KeepContract -> {
                // no-op
            }
        }.let {
            // Ensure that the when-statement is exhaustive
        }
    }

    /**
     * LaunchLinkFailed keeps the event whose link failed to open; LoadContractFailed carries no
     * data.
     */
    sealed class ContractError {
        data class LaunchLinkFailed(val openLinkEvent: ContractEvent.LinkOpenEvent) :
            ContractError()

        data object LoadContractFailed : ContractError()
    }
}
