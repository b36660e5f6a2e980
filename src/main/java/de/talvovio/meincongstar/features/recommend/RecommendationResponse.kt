/*
 * Content for the recommendation screen: the text fields default to empty strings and the lists
 * default to empty lists, while shareMessage and code stay null unless provided.
 */
package de.talvovio.meincongstar.features.recommend

import androidx.annotation.Keep
import de.talvovio.meincongstar.shared.domain.Footnote

@Keep
data class RecommendationResponse(
    val title: String = "",
    val description: String = "",
    val bullets: List<Bullet> = emptyList(),
    val footnotes: List<Footnote> = emptyList(),
    val shareMessage: String? = null,
    val code: String? = null
) {
    @Keep
    data class Bullet(
        val description: String = ""
    )
}
