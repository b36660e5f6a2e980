/*
 * Drives the contract details screen by feeding the customer name, the selected contract, a
 * loading flag and a tooltip link into the details mapper to produce one UI state. User events
 * become navigation, link openings through the link helper, or a reload. On creation, saved state
 * is checked for the REVOKE_TERMINATION deep link, which either opens the contract's
 * revoke-termination link or shows an error notification. Opening either contract link first asks
 * the repository to refresh the selected contract.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.Link
import javax.inject.Inject

@AnnotationC
class ContractDetailsViewModel @Inject constructor(
    customerRepository: CustomerRepository,
    private val selectedContractRepository: SelectedContractRepository,
    private val linkHelper: LinkNavigator,
    private val navController: df5,
    private val resources: Resources,
    private val contractDetailsMapper: DetailsMapper,
    notificationHandler: NotificationHandler,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val selectedContract: FlowHolder2<SettingsState?> =
        selectedContractRepository.observeSelectedContract()

    /**
     * Starts as false and serves as the loading flag. refresh drives it through withLoading, and
     * the mapper receives it as isLoading.
     */
    private val cancelRequested = StateFlowFactory.create(false)

    /**
     * Follows the selected contract and yields its revokeTerminationLink, or null when there is no
     * contract or the contract has no links.
     */
    private val selectedLink: FlowHolder2<Link?> =
        FlowCombiner.mapState({ contract -> contract?.links?.revokeTerminationLink }, selectedContract)

    /**
     * Reaches the mapper as the tooltip link. DismissTooltip and refresh both reset it to null.
     */
    private val pendingLink = StateFlowFactory.create<Link?>(null)

    /**
     * A missing customer contributes an empty string as the name, so the mapper always gets a
     * non-null name.
     */
    val uiState: FlowHolder2<ContractDetailsState> = FlowCombiner.combineStates(
        FlowCombiner.mapState(
            { maybeCustomer -> maybeCustomer?.name ?: "" },
            customerRepository.observeCustomer()
        ),
        selectedContract,
        cancelRequested,
        pendingLink
    ) { customerName, contract, isLoading, tooltipLink ->
        contractDetailsMapper.map(customerName, contract, isLoading, tooltipLink)
    }

    init {
        // Deep link: open the revoke-termination page, or report that it is unavailable
        if (savedStateHandle.a<String>("DeepLink") == "REVOKE_TERMINATION") {
            val unknownErrorMessage = resources.getString(R.string.deep_link_unknown_error_message)

            // The value is read only once, during construction. If the selected contract has no
            // value yet or lacks the link, it is null and the error branch runs, and it is not
            // checked again later.
            val revokeTerminationLink = selectedLink.value
            if (revokeTerminationLink != null) {
                selectedContractRepository.refresh()
                linkHelper.openWebScreen(
                    link = revokeTerminationLink,
                    trackingData = WebViewTrackingData("kuendigungsruecknahme")
                )
            } else if (unknownErrorMessage != null) {
                notificationHandler.showErrorNotificationWithMessage(unknownErrorMessage, null)
            }
        }
    }

    fun onEvent(event: ContractDetailsEvent) {
        when (event) {
            is ContractDetailsEvent.BackButtonClick -> navController.popWithDefaults()
            is ContractDetailsEvent.TerminateContractClick -> {
                // Without a selected contract or a termination link, the click does nothing. The
                // tracking name comes from a string resource, whereas the revoke branch uses a
                // fixed label.
                val terminateLink = selectedContract.value?.links?.contractTerminationWebviewContent ?: return
                val terminationTrackingName = resources.getString(
                    R.string.contract_details_card_label_terminate_contract
                )
                selectedContractRepository.refresh()
                linkHelper.openWebScreen(
                    link = terminateLink,
                    trackingData = WebViewTrackingData(terminationTrackingName)
                )
            }
            is ContractDetailsEvent.DismissTooltip -> pendingLink.value = null
            is ContractDetailsEvent.RevokeTerminationClick -> {
                val revokeTerminationLink = selectedLink.value ?: return
                selectedContractRepository.refresh()
                linkHelper.openWebScreen(
                    link = revokeTerminationLink,
                    trackingData = WebViewTrackingData("kuendigungsruecknahme")
                )
            }
            is ContractDetailsEvent.Refresh -> {
                refresh()
            }
        }
    }

    fun refresh() {
        pendingLink.value = null
        // Reload while the loading flag is set; failures go to the error handler
        val request = cancelRequested.withLoading {
            selectedContractRepository.refresh()
        }
        // Any failure of the reload goes to the link helper's openErrorScreen rather than to a
        // notification.
        request.onError = { error ->
            linkHelper.openErrorScreen(error)
        }
        request.start(viewModelScope, false)
    }
}
