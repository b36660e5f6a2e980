/*
 * Reads the possibly null product information link from the detail data, which
 * PibLinkDownloadCoroutine downloads.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import de.talvovio.meincongstar.features.productchange.model.ProductChangeDetailDataOld

internal class PibLinkSelector: (ProductChangeDetailDataOld) -> String? {

    override fun invoke(detailData: ProductChangeDetailDataOld) = detailData.pibLink

}
