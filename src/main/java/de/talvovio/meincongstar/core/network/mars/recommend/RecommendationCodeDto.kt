package de.talvovio.meincongstar.core.network.mars.recommend

import androidx.annotation.Keep

/**
 * Kept from code shrinking and renaming; both fields default to null when omitted.
 */
@Keep
data class RecommendationCodeDto(
    val code: String? = null,
    val shareMessage: String? = null
)
