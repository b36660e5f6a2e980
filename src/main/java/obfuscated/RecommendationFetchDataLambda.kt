/*
 * Fetches the selected contract with 3600; if its flag is set, stores loaded recommendations in
 * shareCode and loads discounts when no code results, otherwise posts Stop.
 */
package obfuscated

internal class RecommendationFetchDataLambda(
    private val viewModel: RecommendationViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val response: CheckoutRoute = viewModel.selectedContract.fetch(3600)
        // A null flag counts as false and takes the Stop branch.
        if (response.full_name.user_input_ocr == true) {
            val recommendations = viewModel.repository.loadRecommendations()
            viewModel.shareCode.value = recommendations
            if (viewModel.shareCode.value?.code == null) {
                viewModel.loadDiscounts(
                    forceReload = false,
                )
            }
        } else {
            viewModel.pendingAction.value = RecommendationViewModel.Action.Stop()
        }
    }
}
