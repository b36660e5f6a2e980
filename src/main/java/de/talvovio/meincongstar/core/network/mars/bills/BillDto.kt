/*
 * Bill record where id, name and date are required; number defaults to an empty string, other
 * optional fields to null.
 */
package de.talvovio.meincongstar.core.network.mars.bills

import androidx.annotation.Keep

@Keep
data class BillDto(
    val id: String,
    val number: String? = "",
    val name: String,
    val date: String,
    val period: String? = null,
    val amount: Double? = null,
    val type: String? = null
)
