/*
 * Handles navigation actions for the data pass screen, using the view model held as this function
 * reference's receiver. A back action calls AppNavigator.popWithDefaults and a retry action
 * refreshes the view model. Selecting a pass first sends an add-to-cart tracking event that
 * describes the pass, and then navigates to the checkout path with the chosen pass packed in a
 * bundle.
 */
package obfuscated

import android.os.Bundle

internal class ProductAddToCartHandler(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceBase(
    arity = arity,
    receiver = receiver,
    owner = owner,
    name = name,
    signature = signature,
    flags = flags,
), Function1<NavigationAction, Unit> {

    override fun invoke(action: NavigationAction) {
        // The receiver must be a DataPassViewModel, because this cast throws ClassCastException
        // for any other receiver.
        val datapass = (this.receiver as DataPassViewModel)
        val navController = datapass.navController
        when (action) {
            NavigationAction.NavigateBack -> {
                AppNavigator.popWithDefaults(navController = navController)
            }

            NavigationAction.RetryLoading -> {
                datapass.refresh()
            }

            is NavigationAction.OnDataPassSelect -> {
                val dp = datapass.datapassesState.value[action.index]
                // The contract category is read from the tracker's pending params and is passed on
                // unchanged as product_category.
                val contractCat = datapass.tracking.pendingParams.get("contract_category")
                AnalyticsTracker.trackEvent(
                    tracker = datapass.tracking,
                    event = "datapass_add_to_cart",
                    type = TrackingEventType.Action,
                    label = "Datenpass Aufruf " + dp.name,
                    params = mapOf(
                        Pair("product_status", "add"),
                        Pair("product_name", listOf(dp.name)),
                        Pair(
                            "product_class",
                            listOf(
                                when (dp.type == "SPEED_ON") {
                                    // Only a type of exactly SPEED_ON is tracked as speedon; every
                                    // other type value is tracked as datapass.
                                    false -> "datapass"
                                    true -> "speedon"
                                }
                            )
                        ),
                        Pair("product_category", listOf(contractCat)),
                        Pair("product_id", listOf(dp.id)),
                        Pair("product_cluster", listOf("mobilfunk")),
                    ),
                    defaultMask = 16
                )
                // The chosen pass goes into the bundle through putParcelable, so its type must be
                // Parcelable for the checkout navigation to carry it.
                val b = Bundle()
                b.putParcelable("extra data pass", dp)
                AppNavigator.navigateToPath(
                    navController = navController,
                    path = "data_pass_checkout",
                    args = b,
                    popUpToPath = null,
                    defaultMask = 4,
                )
            }
        }
    }
}
