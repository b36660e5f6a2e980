/*
 * Bundles what the contract screen renders: the current product, a progress state, and one Boolean
 * per item deciding whether that item is shown.
 */
package obfuscated

/**
 * Only isBillsItemVisible has a default (true). Every other property must be passed, so a new
 * field without a default breaks each existing constructor call.
 */
@StableType
data class ContractUIState(
    val currentProduct: CurrentProductUiState,
    val isProlongContractVisible: Boolean,
    val isDevicePurchaseVisible: Boolean,
    val isInstallmentPlanVisible: Boolean,
    val isTopUpVisible: Boolean,
    val isProductChangeVisible: Boolean,
    val isOptionManagementVisible: Boolean,
    val isSimCardManagementVisible: Boolean,
    val isPinPukManagementVisible: Boolean,
    val isDataPassBookingVisible: Boolean,
    val isConnectionDataItemVisible: Boolean,
    val isBillsItemVisible: Boolean = true,
    val isPartnerCardItemVisible: Boolean,
    val isThirdPartyLockItemVisible: Boolean,
    val isRouterConfigItemVisible: Boolean,
    val showContractDetailsCard: Boolean,
    val isDeviceManagementVisible: Boolean,
    val isRevokeContractTerminationVisible: Boolean,
    val progressState: ListState,
)
