/*
 * Bundles title, subTitle, a Customer and Pass list; every field may be null.
 */
package de.talvovio.meincongstar.features.consumption.data.mars

data class MarsDataConsumptionResponse(
    val title: String? = null,
    val subTitle: String? = null,
    val customer: Customer? = null,
    val passes: List<Pass>? = null
)
