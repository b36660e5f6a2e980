/*
 * Carries the chosen product id plus optional options, discounts, bank account and extra SIM
 * cards; option and discount ids are sets, so duplicate ids collapse.
 */
package de.talvovio.meincongstar.core.network.mars.productchange

import androidx.annotation.Keep

@Keep
data class ProductChangeRequest(
    val productId: String,
    val optionIds: Set<String>? = null,
    val discountIds: Set<String>? = null,
    val bankAccount: BankAccountProductChange? = null,
    val additionalSimCards: List<MultiSim.AdditionalSimCard>? = null,
)
