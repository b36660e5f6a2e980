/*
 * Carries the product and predecessor ids for an order; both default to null.
 */
package de.talvovio.meincongstar.core.network.mars.options

import androidx.annotation.Keep

@Keep
data class OrderOptionRequest(
    var productId: String? = null,
    var predecessorId: String? = null
)
