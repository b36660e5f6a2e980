/*
 * Describes one promotion on an option price; every field is nullable and defaults to null, and
 * only id, discountAmount and description can be reassigned.
 */
package de.talvovio.meincongstar.core.network.mars.options

import androidx.annotation.Keep

@Keep
data class OptionPromotionDto(
    var id: Long? = null,
    var discountAmount: Double? = null,
    var description: String? = null,
    val iterations: Int? = null,
    val iterationType: String? = null,
    val iterationUnit: String? = null,
    val iterationUnitMultiplier: Double? = null,
    val iterationDescription: String? = null,
    val badge: String? = null
)
