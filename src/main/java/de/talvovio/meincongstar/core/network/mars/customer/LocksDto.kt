/*
 * Carries customer-data, bank-data and order lock flags, all defaulting to false.
 */
package de.talvovio.meincongstar.core.network.mars.customer

import androidx.annotation.Keep

@Keep
data class LocksDto(
    val customerData: Boolean = false,
    val bankData: Boolean = false,
    val orders: Boolean = false
)
