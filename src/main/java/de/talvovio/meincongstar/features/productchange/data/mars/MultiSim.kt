/*
 * Immutable record for a multi-SIM option, holding a nested record for each additional SIM card.
 */
package de.talvovio.meincongstar.features.productchange.data.mars

import androidx.annotation.Keep
import obfuscated.DataModel
import obfuscated.FootnoteData
import de.talvovio.meincongstar.shared.domain.Price

/**
 * Only additionalSimCards has a default (null); every other argument must be passed, even the
 * nullable ones.
 */
@Keep
@DataModel
data class MultiSim(
    val name: String,
    val additionalSimCards: List<AdditionalSimCard>? = null,
    val recurringPrice: Price,
    val footnotes: List<FootnoteData>?,
    val preselectionHint: String?,
    val info: String?,
    val legalInfoBullets: List<Bullet>?,
    val warning: String?
) {
    /**
     * All three fields default to empty strings.
     */
    @Keep
    @DataModel
    data class AdditionalSimCard(
        val label: String = "",
        val iccid: String = "",
        val simType: String = ""
    )
}
