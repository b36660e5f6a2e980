/*
 * Pairs a type with an amount; both are nullable strings defaulting to null.
 */
package de.talvovio.meincongstar.features.productchange.mars

data class Contingent(
    var type: String? = null,
    var amount: String? = null
)
