package obfuscated

/**
 * Loads the order status flag on resume and stores it in the view model state.
 */
class OrderStatusOnResumeAction(private val viewModel: ProductChangeOrderStatusViewModel) {
    suspend fun invokeSuspend() {
        // The check result is stored unchanged as the isLoading flag.
        val result = viewModel.statusCheck.check(0)

        viewModel.isLoading.value = result
    }
}
