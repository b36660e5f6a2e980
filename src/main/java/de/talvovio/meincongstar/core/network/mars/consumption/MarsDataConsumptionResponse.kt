/*
 * Holds titles, customer and passes, all of which default to null; bookableDataPassesAvailable is
 * the only field that defaults to false.
 */
package de.talvovio.meincongstar.core.network.mars.consumption

import androidx.annotation.Keep

@Keep
data class MarsDataConsumptionResponse(
    val title: String? = null,
    val subTitle: String? = null,
    val shortTitle: String? = null,
    val customer: Customer? = null,
    val passes: List<Pass>? = null,
    val bookableDataPassesAvailable: Boolean = false
)
