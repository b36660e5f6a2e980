/*
 * Data holder combining contract fields, the current product state, a PasswordState progress value
 * and optional next-charge card data.
 */
package obfuscated

/**
 * UI state of the fair contract details.
 */
@StableModel
data class FairContractDetailsUiState(
    val contract: Contract,
    val currentProduct: CurrentProductUiState,
    val progressState: PasswordState,
    val nextCharges: CardData?
) {
    /**
     * Every text field here may be null; only the two Boolean flags always carry a value.
     */
    @StableModel
    data class Contract(
        val phoneNumber: String?,
        val contractNumber: String?,
        val customerNumber: String?,
        val status: StatusState?,
        val startDate: String?,
        val endDate: String?,
        val earliestEndDate: String?,
        val lastTerminationDateDescription: String?,
        val lastTerminationDate: String?,
        val earliestProlongationDate: String?,
        val hasTerminationUrl: Boolean,
        val isRevokeTerminationButtonVisible: Boolean
    )
}
