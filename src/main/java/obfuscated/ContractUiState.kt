package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.core.domain.ProductCluster
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.features.contract.ContractEvent
import de.talvovio.meincongstar.features.contract.ContractViewModel
import de.talvovio.meincongstar.features.main.mars.Status

/**
 * The contract tab's state, built by ContractViewModel from the selected contract, its links and
 * the (loading, error) pair. The rules follow the contract state mapper (ResultMapper): a product
 * counts as active when it is ACTIVE, TERMINATION_PLACED or CANCELLATION_PLACED; top-up is for an
 * active prepaid contract; options and SIM cards for mobile products (SIM cards not while the
 * product is still ORDERED); the link entries show when their link is there.
 */
class ContractUiState internal constructor(
    contract: ContractDetails?,
    prolongContractLink: Link?,
    devicePurchaseLink: Link?,
    installmentPlansLink: Link?,
    bookPartnerCardLink: Link?,
    webLink: Link?,
    deviceManagementLink: Link?,
    loadingAndError: Pair<Boolean, ContractViewModel.ContractError?>,
) {
    private val state = contract?.state
    private val isActive = state == Status.ACTIVE || state == Status.TERMINATION_PLACED || state == Status.CANCELLATION_PLACED
    private val isMobile = (contract?.product?.cluster ?: ProductCluster.MOBILE) != ProductCluster.FIXED

    val currentProduct = CurrentProductUiState(contract?.partnerCard == true, contract?.contingentInfos.orEmpty(), null, null)
    val prolongContractEnabled = prolongContractLink != null && isActive
    val devicePurchaseEnabled = devicePurchaseLink != null
    val installmentPlansEnabled = installmentPlansLink != null
    val partnerCardEnabled = bookPartnerCardLink != null
    val topUpEnabled = contract?.product?.type == ProductType.PRE_PAID && isActive
    val productChangeEnabled = isActive
    val optionsEnabled = isMobile
    val simCardsEnabled = isMobile && state != Status.ORDERED
    val connectionDataEnabled = isMobile && contract?.connectionDataConfig != null
    val billsEnabled = contract != null
    val routerSetupEnabled = contract?.router != null
    val terminateContractEnabled = contract?.links?.contractTerminationWebviewContent != null && isActive
    val webEnabled = webLink != null
    val deviceManagementEnabled = deviceManagementLink != null

    /**
     * Loading shows the progress dialog, a failed load an error with retry, a failed link launch
     * an error whose retry repeats the same link event; otherwise the content (or its skeleton
     * while no contract is there yet).
     */
    val contentState: ContentState = loadingAndError.let { (loading, error) ->
        when {
            error is ContractViewModel.ContractError.LoadContractFailed -> ContentState.ErrorState(
                message = R.string.error_generic_msg,
                positiveButton = DialogButton(R.string.dialog_retry, ContractEvent.Reload),
                negativeButton = DialogButton(R.string.cancel, ContractEvent.ClearError),
            )
            error is ContractViewModel.ContractError.LaunchLinkFailed -> ContentState.ErrorState(
                message = R.string.error_generic_msg,
                positiveButton = DialogButton(R.string.dialog_retry, ContractEvent.NestedEvent(error.openLinkEvent) as ContractEvent),
                negativeButton = DialogButton(R.string.cancel, ContractEvent.ClearError as ContractEvent),
            )
            loading -> ContentState.Loading<ContractEvent>()
            contract == null -> ContentState.Ready
            else -> ContentState.Empty
        }
    }
}
