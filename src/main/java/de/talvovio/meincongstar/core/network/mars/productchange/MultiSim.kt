/*
 * Describes a multi-SIM offer; only name and recurringPrice are required, and every other field
 * may be null.
 */
package de.talvovio.meincongstar.core.network.mars.productchange

import androidx.annotation.Keep
import obfuscated.ContentBlock
import obfuscated.TariffInfo

@Keep
data class MultiSim(
    val name: String,
    val additionalSimCards: List<AdditionalSimCard>? = null,
    val recurringPrice: TariffInfo,
    val footnotes: List<ContentBlock>?,
    val preselectionHint: String?,
    val info: String?,
    val legalInfoBullets: List<Bullet>?,
    val warning: String?,
) {
    /**
     * Every field has a default, so a card can be built with no arguments.
     */
    @Keep
    data class AdditionalSimCard(val label: String = "", val iccid: String = "", val simType: String = "")
}
