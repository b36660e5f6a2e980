/*
 * Recommendation code plus share message; both are optional and null by default.
 */
package de.talvovio.meincongstar.features.recommend

import androidx.annotation.Keep

@Keep
data class RecommendationCodeResponse(
    val code: String? = null,
    val shareMessage: String? = null
)
