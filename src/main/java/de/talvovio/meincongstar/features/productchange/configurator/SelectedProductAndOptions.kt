/*
 * Pairs the product with its selected options into the Pair shape that RequiredOptionsErrorMessage
 * takes.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import de.talvovio.meincongstar.features.productchange.model.ProductChangeDetailDataOld
import kotlin.Pair

internal class SelectedProductAndOptions: (ProductChangeDetailDataOld, List<*>) -> Pair<ProductChangeDetailDataOld, List<*>> {

    override fun invoke(product: ProductChangeDetailDataOld, options: List<*>) = product to options

}
