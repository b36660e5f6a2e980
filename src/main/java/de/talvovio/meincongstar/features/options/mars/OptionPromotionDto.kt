/*
 * Holds an option promotion's discount amount, description and the details of its iterations.
 */
package de.talvovio.meincongstar.features.options.mars

/**
 * Every field defaults to null, so any value left out stays null.
 */
data class OptionPromotionDto(
    var id: Long? = null,
    var discountAmount: Double? = null,
    var description: String? = null,
    val iterations: Int? = null,
    val iterationType: String? = null,
    val iterationUnit: String? = null,
    val iterationUnitMultiplier: Double? = null,
    val iterationDescription: String? = null,
)
