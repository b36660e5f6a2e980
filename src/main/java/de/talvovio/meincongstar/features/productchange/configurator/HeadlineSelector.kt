/*
 * Reads the possibly null headline from the detail data; HeadlineVisibility then decides whether
 * it shows.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import de.talvovio.meincongstar.features.productchange.model.ProductChangeDetailDataOld

internal class HeadlineSelector: (ProductChangeDetailDataOld) -> String? {

    override fun invoke(detailData: ProductChangeDetailDataOld) = detailData.headline

}
