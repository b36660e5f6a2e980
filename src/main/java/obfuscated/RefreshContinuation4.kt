/*
 * Suspending wrapper that calls refresh on its view model, passing false.
 */
package obfuscated

internal class RefreshContinuation4(
    private val viewModel: SmsTelephonyConsumptionBaseViewModel
) {

    suspend fun refresh() {
        viewModel.refresh(false)
    }
}
