/*
 * Immutable UI state for the product change configurator. It holds a state value, a scroll
 * position, a scroll-to-top flag and optional product data. The product data carries the selected
 * ids, the total price, a flex-contract flag, the bank-data requirement and three nullable error
 * texts. toString prints the name ProductChangeConfiguratorUiState.
 */
package obfuscated

data class ProductUiState(
    val state: PasswordState,
    val scrollPosition: Int,
    val scrollToTop: Boolean,
    val productDataState: ProductDataState?,
) {
    override fun toString(): String =
        "ProductChangeConfiguratorUiState(state=$state, scrollPosition=$scrollPosition, scrollToTop=$scrollToTop, productDataState=$productDataState)"

    data class ProductDataState(
        val productDetailData: ProductDetailData,
        val selectedOptionIds: List<String>,
        val selectedAdditionalSims: List<String>,
        val selectedTerminationId: String,
        val selectedTelephonyAndSmsId: String,
        val totalPrice: TotalPrice,
        val isCurrentContractFlex: Boolean,
        val productOptionsError: String?,
        val dataOptionsError: String?,
        val aboOptionsError: String?,
        val isBankAccountDataRequired: Boolean,
    )
}
