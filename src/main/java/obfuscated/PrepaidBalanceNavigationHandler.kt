/*
 * Bound function reference that turns navigation events from the prepaid balance screen into path
 * navigation.
 */
package obfuscated

internal class PrepaidBalanceNavigationHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceBase(arity, boundReceiver, owner, name, signature, flags), Function1<NavigationEvent, Unit> {
    override fun invoke(
        event: NavigationEvent,
    ) {
        // The bound receiver must be a PrepaidBalanceViewModel, and the controller is read from it
        // on each call.
        val viewModel = receiver as PrepaidBalanceViewModel
        val navController = viewModel.navController
        when (event) {
            NavigationEvent.NavigateToTopUp -> navController.navigateToPath("topup")
            NavigationEvent.NavigateToConnectionData -> navController.navigateToPath("connection_data")
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
