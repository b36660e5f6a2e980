/*
 * Order-status screen with an empty title whose view model is a
 * ProductChangeInProgressViewModelOld, passed to the base screen as its
 * ProductChangeOrderStatusViewModelOld.
 */
package de.talvovio.meincongstar.features.productchange.old.productchangein

import android.os.Bundle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.productchange.old.orderstatus.ProductChangeOrderStatusViewModelOld
import obfuscated.OrderStatusBaseScreenOld
import obfuscated.ProductChangeInProgressViewModelOld

class ProductChangeInProgressScreenOld(arguments: Bundle) : OrderStatusBaseScreenOld(arguments) {

    override fun createTitle(): String = getString(R.string.empty)

    private val viewModelLazy = viewModelsLazy<ProductChangeInProgressViewModelOld>()
    /**
     * Every call returns the same lazily created instance held by viewModelLazy.
     */
    override fun createViewModel(): ProductChangeOrderStatusViewModelOld {
        return viewModelLazy.value
    }

}
