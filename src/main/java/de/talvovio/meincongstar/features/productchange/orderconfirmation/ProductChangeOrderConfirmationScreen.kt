/*
 * Shows the successful outcome of a product change order by plugging
 * ProductChangeOrderConfirmationViewModel into the shared order-status screen base, supplying its
 * empty text and sending a view-tracking event each time it is shown.
 */
package de.talvovio.meincongstar.features.productchange.orderconfirmation

import android.os.Bundle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.productchange.orderstatus.ProductChangeOrderStatusScreen

/**
 * Screen to present the status "successful" of a product change order.
 */
internal class ProductChangeOrderConfirmationScreen(arguments: Bundle) :
    ProductChangeOrderStatusScreen<ProductChangeOrderConfirmationViewModel>(arguments) {

    companion object

    val viewModel by viewModels<ProductChangeOrderConfirmationViewModel>()

    override fun statusViewModel() = viewModel

    override fun getEmptyText(): String {
        return getStringById(R.string.empty)
    }

    override fun onShow() {
        super.onShow()
        // The last tracking path segment is the product name from the view model, or "_" when it
        // has none.
        tracking.trackViewEvent(
            listOf(
                "tarifwechsel",
                "erfolgreiche-buchung",
                viewModel.getProductName() ?: "_"
            )
        )
    }

}
