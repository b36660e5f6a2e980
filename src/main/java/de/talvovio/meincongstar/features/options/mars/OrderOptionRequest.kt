/*
 * Pairs a product id with a predecessor id; both default to null.
 */
package de.talvovio.meincongstar.features.options.mars

data class OrderOptionRequest(
    var productId: String? = null,
    var predecessorId: String? = null
)
