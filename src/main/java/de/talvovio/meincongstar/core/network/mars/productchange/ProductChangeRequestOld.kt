/*
 * Carries the product id chosen for a product change.
 */
package de.talvovio.meincongstar.core.network.mars.productchange

import androidx.annotation.Keep

/**
 * Option and discount ids are sets, so duplicates collapse, and every field but productId defaults
 * to null.
 */
@Keep
data class ProductChangeRequestOld(
    val productId: String,
    val optionIds: Set<String>? = null,
    val discountIds: Set<String>? = null,
    val bankAccount: BankAccountProductChange? = null,
    val additionalSimCards: List<MultiSim.AdditionalSimCard>? = null
)
