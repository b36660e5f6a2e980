package de.talvovio.meincongstar.features.productchange.productchangein

import android.os.Bundle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.productchange.orderstatus.ProductChangeOrderStatusScreen

/**
 * This screen shows the status of a product change that is in progress.
 */
internal class ProductChangeInProgressScreen(arguments: Bundle) :
    ProductChangeOrderStatusScreen<ProductChangeInProgressViewModel>(arguments) {

    /**
     * The screen's view model is resolved by this subclass's own view model type.
     */
    val viewModel by viewModels<ProductChangeInProgressViewModel>()

    override fun statusViewModel() = viewModel

    /**
     * The title is read from the empty string resource, so the toolbar stays without visible text
     * on this screen.
     */
    override fun getTitle(): String? = getStringById(R.string.empty)

    override fun getEmptyText(): String = getStringById(R.string.empty)
}
