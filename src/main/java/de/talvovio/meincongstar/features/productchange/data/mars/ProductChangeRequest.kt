/*
 * Carries the chosen product id with optional options, discounts, bank account and extra SIM
 * cards.
 */
package de.talvovio.meincongstar.features.productchange.data.mars

import androidx.annotation.Keep

/**
 * optionIds is a Set and drops duplicate ids, while discountIds keeps order and duplicates.
 */
@Keep
data class ProductChangeRequest(
    val productId: String,
    val optionIds: Set<String>? = null,
    val discountIds: List<String>? = null,
    val bankAccount: BankAccountProductChange? = null,
    val additionalSimCards: List<MultiSim.AdditionalSimCard>? = null
)
