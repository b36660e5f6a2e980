/*
 * A screen that shows the order confirmation content and reports the finished tariff change to
 * analytics when it is hidden. Going back first clears the contract repository, then pops back to
 * a target screen. On hide, it reads the view model's selected options and builds parallel
 * per-item lists for the main product, its options and its extra SIM cards. It sends these with
 * order-level fields as one tracked event, then dispatches tracking and tells the view model the
 * order was confirmed.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen
import java.math.BigDecimal
import java.math.RoundingMode

class OrderConfirmationFragment(arguments: Bundle) : AbstractScreen(
    arguments
) {
    private val viewModel by viewModel<OrderViewModel>()
    /**
     * The repository is reset before navigating, so the state of an abandoned order is gone by the
     * time the earlier screen shows.
     */
    override fun popBackStackOrFinish() {
        with(viewModel) {
            contractRepository.reset()
            NavigationUtils.popBackStackToScreen(navController)
        }
    }

    override fun onHide() {
        with(viewModel) {
            with(trackingHelper) {
                // Report the confirmed tariff change as a transaction
                val selected = selectedOptions
                val fragment = selected?.product
                val subProducts = selected?.additionalCards ?: emptyList()
                val requiredProducts = selected?.options ?: emptyList()
                val productId = TrackingUtils.buildCategory(fragment?.name, fragment?.contractType)
                // Flexible and prepaid products report quantity 1, and every other product reports
                // 24. For example, a fixed-term postpaid tariff is tracked with quantity 24.
                val quantity = if (fragment?.isFlexible == true || fragment?.contractType == ContractType.PRE_PAID) 1 else 24

                val priceData = ProductChangeTrackingPriceData(
                    fragment?.price,
                    requiredProducts,
                    subProducts,
                    quantity
                )

                val sims = subProducts.map { it.sim }
                // Ids, categories and names stay index-aligned: the main product first, then each
                // option, then one entry per SIM. Two options and one card give four entries each,
                // and the SIM ids are empty strings.
                val ids = listOf(fragment?.id ?: "") + (requiredProducts.map { it.id } + sims.map { "" })
                val categories =
                    listOf(productId) + requiredProducts.map { "option_${productId}" } + sims.map { "sim" }
                val names = listOf(fragment?.name ?: "_") + (requiredProducts.map { it.name } + sims.map { "multisim" })

                val transaction = TrackingUtils.buildCategory(
                    selected?.oldProductName ?: "",
                    selected?.oldContractType ?: ContractType.UNKNOWN
                )
                // The prices are summed as doubles and rounded half-up to two decimals, so 10.0
                // plus 4.994 becomes 14.99.
                val amount = BigDecimal(priceData.prices.sumOf { it.toDouble() })
                    .setScale(2, RoundingMode.HALF_UP).toDouble()

                // With no selection, the event is still tracked, but with empty parameters.
                val transactionParams = if (selected != null) {
                    AnalyticsParams.buildTransaction(
                        "conf",
                        ids,
                        selected.currency,
                        categories,
                        names,
                        listOf(quantity) + List(priceData.prices.size - 1) { 1 },
                        priceData.prices,
                        priceData.variants,
                        priceData.brands,
                        priceData.coupons
                    ) + mapOf(
                        "order_additional_card_amount_transaction" to subProducts.size.toString(),
                        "order_old_product_category" to transaction,
                        "order_old_product_id" to selected.oldProductId,
                        "order_old_product_name" to selected.oldProductName,
                        "order_value" to amount,
                        "order_discount" to 0,
                        "order_id" to selected.orderId,
                    )
                } else emptyMap()

                tracker.track(listOf("vertrag", "tarifwechsel", "bestaetigung"), transactionParams)

                // Dispatch runs after tracking so this event is sent, and the view model is
                // notified only after that.
                TrackingDispatcher.dispatch()
                onOrderConfirmed()
            }
        }
    }

    @Composable
    override fun Content() = OrderContent()
}
