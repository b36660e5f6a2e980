package de.talvovio.meincongstar.core.ui.components.fairprice

/**
 * A price's texts: [label] the duration it is charged for ("mtl."), [hint] the original price or
 * null, [value] the whole euros and [unit] the cents (its minor unit).
 */
data class PriceAmount(
    val label: String,
    val hint: String?,
    val value: String,
    val unit: String,
)
