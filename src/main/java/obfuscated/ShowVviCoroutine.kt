/*
 * Runs ShowVviBlock undispatched, passing it the view model and the option, discount and SIM
 * lists, with null as the last argument.
 */
package obfuscated

internal suspend fun ProductChangeShoppingCartViewModel.showVVI(
    optionIds: List<String>,
    discountIds: List<String>,
    additionalSimCards: List<ProductDetailData.MultiSim.AdditionalSimCard>,
) {
    CoroutineScopes.runUndispatched(
        ShowVviBlock(this, optionIds, discountIds, additionalSimCards, null)
    )
}
