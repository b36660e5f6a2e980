/*
 * Runs the steps after a data pass is chosen. It books the pass through the view model's
 * repository, invalidates the consumption entry and sends a tracking event and an action report.
 * It then shows a confirmation message and navigates to the dashboard. All state comes from the
 * captured view model, and the pass supplies only its name, id, type and price. The steps run in
 * sequence, so if bookDataPass throws, none of the later tracking, messaging or navigation
 * happens.
 */
package obfuscated

import de.talvovio.meincongstar.R

internal class BookDataPassCoroutine2(
    private val thisRef: BookDataPassViewModel,
    private val dataPass: DataPass
) : suspend () -> Unit {

    override suspend fun invoke() {
        val repo = thisRef.bookDataPassRepository
        val requestId = thisRef.requestId
        repo.bookDataPass(requestId, dataPass)

        // Clears the "/dataconsumption" entry in wipeDataModel only after the booking call has
        // returned.
        thisRef.wipeDataModel.invalidate("/dataconsumption")
        val viewModel = thisRef
        val pass = dataPass
        val selectedValue = viewModel.selectedContractRepository.current().value
        val category = selectedValue?.product?.name

        val pairVal2 = viewModel.tracking.properties["contract_category"]

        val eventType = EventCategory.Transaction
        val eventLabel = "Datenpass gebucht ${pass.name}"

        val pairs = mutableMapOf<String, Any?>()
        val passName = pass.name
        
        pairs["product_name"] = listOf(passName)
        pairs["product_id"] = listOf(pass.id)
        pairs["product_status"] = "conf"
        
        // Only the exact type "SPEED_ON" is tracked as "speedon"; every other type is tracked as
        // "datapass".
        val productClass = if (pass.type == "SPEED_ON") "speedon" else "datapass"
        pairs["product_class"] = listOf(productClass)
        pairs["product_category"] = listOf(pairVal2)

        val price = pass.price
        val amount = price.amount

        pairs["order_value"] = amount
        pairs["product_offer_price"] = listOf(amount)
        pairs["order_id"] = viewModel.requestId
        // When there is no contract or product, the parent name is sent as an empty string rather
        // than null.
        pairs["product_parent_name"] = listOf(category ?: "")
        pairs["product_cluster"] = listOf("mobilfunk")

        // Copies the mutable map into a read-only map with the same entries before it goes to the
        // tracker.
        val map: Map<String, Any?> = mapOf(
            *pairs.entries.map { Pair(it.key, it.value) }.toTypedArray()
        )

        AnalyticsTracker.trackEvent(viewModel.tracking, "datapass_booking_success", eventType, eventLabel, map, 16)

        viewModel.isBookingInProgress.update(true)
        ActionReporter.report("datapass_success")

        val checkoutViewModel = thisRef
        val selectedPass = checkoutViewModel.uiState.value
        // If uiState has no value, null is passed as the format argument of the success message.
        val arg = selectedPass?.name
        val string = checkoutViewModel.resources.getString(
            R.string.datapass_checkout_datapass_booked_success_message,
            arg
        )

        checkoutViewModel.handler.show(string, "dashboard")
        val route = SwitchStack("dashboard")

        // Builds one request that switches to the dashboard stack, applies ResetOption(true, 6)
        // and then opens "/dashboard".
        val updatedStack = NavRequest.combine(NavRequest.combine(
            route,
            ResetOption(
                true,
                6
            )
        ), NavRoute("/dashboard", null))
        NavController.navigate(checkoutViewModel.navController, updatedStack)
    }
}
