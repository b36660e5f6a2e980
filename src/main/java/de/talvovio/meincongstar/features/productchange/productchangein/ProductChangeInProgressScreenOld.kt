/*
 * Shows the order-status screen for a product change that is already in progress. It hands the
 * parent an in-progress view model and uses the string resource named empty as its title.
 */
package de.talvovio.meincongstar.features.productchange.productchangein

import android.os.Bundle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.productchange.orderstatus.ProductChangeOrderStatusViewModelOld
import obfuscated.ProductChangeInProgressViewModelOld
import obfuscated.ProductChangeOrderStatusScreenOld

class ProductChangeInProgressScreenOld(arguments: Bundle) : ProductChangeOrderStatusScreenOld(arguments) {

    private val viewModel: ProductChangeInProgressViewModelOld by viewModelOf(
        ProductChangeInProgressViewModelOld::class,
        null
    ) { null }

    /**
     * The parent's order-status logic runs against this in-progress view model.
     */
    override fun createViewModel(): ProductChangeOrderStatusViewModelOld = viewModel

    override fun title() = getString(R.string.empty)
}
