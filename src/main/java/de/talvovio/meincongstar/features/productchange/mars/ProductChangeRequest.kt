/*
 * Names the target productId; options, discounts, bank account and additional SIM cards are
 * optional and default to null.
 */
package de.talvovio.meincongstar.features.productchange.mars

import de.talvovio.meincongstar.features.productchange.model.ProductChangeDetailData

data class ProductChangeRequest(
    val productId: String,
    val optionIds: Set<String>? = null,
    val discountIds: Set<String>? = null,
    val bankAccount: BankAccountProductChange? = null,
    val additionalSimCards: List<ProductChangeDetailData.MultiSim.AdditionalSimCard>? = null
)
