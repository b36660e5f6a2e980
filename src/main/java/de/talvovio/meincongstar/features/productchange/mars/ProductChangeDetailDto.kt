/*
 * Holds, as plain data, one product offered for a tariff change: its recurring price, contract
 * type, presentation, selling points, footnotes, legal bullets, an optional multi-SIM offer,
 * option groups and an optional partner product. The nested types model these parts, and the Gson
 * annotation shows the structure is mapped from JSON.
 */
package de.talvovio.meincongstar.features.productchange.mars

import com.google.gson.annotations.SerializedName
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.main.mars.FootnoteDto
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.features.main.mars.PriceDto
import de.talvovio.meincongstar.features.main.mars.ServicePresentation
import org.threeten.bp.LocalDate

/**
 * earliestPossibleChangeDate is the only var, so it can be set after construction; it starts as
 * null. partnerProduct has this same type, so one product can nest another to any depth.
 */
data class ProductChangeDetailDto(
    val id: String,
    val deeplink: String,
    val highlighted: Boolean? = false,
    val name: String,
    val recurringPrice: PriceDto,
    val subtitle: String?,
    val flex: Boolean,
    val homespot: Boolean,
    val type: ContractType,
    val presentation: ServicePresentation,
    val usps: List<Usp>,
    val footnotes: List<FootnoteDto>,
    val legalInfoBullets: List<Bullet>?,
    val informationSheetUrl: String?,
    var earliestPossibleChangeDate: LocalDate? = null,
    val minContractDurationHint: String,
    val multiSim: MultiSim?,
    val optionGroups: List<OptionGroup>?,
    val partnerProduct: ProductChangeDetailDto?,
    val partnerProductIdMissingReason: String?,
    val cancelTerminationHint: String? = null
) {
    /**
     * Only description is required; type defaults to null.
     */
    data class Bullet(val type: String? = null, val description: String)

    data class Usp(
        val type: OptionGroupType,
        val description: String? = null,
        val additionalDescription: String? = null,
        val originalDataVolume: String? = null,
        val dataVolume: String? = null
    )

    /**
     * Holds its own price, footnotes and legal bullets apart from the main product's.
     */
    data class MultiSim(
        val additionalSimCards: List<AdditionalSimCard>,
        val name: String,
        val recurringPrice: PriceDto,
        val description: String?,
        val footnotes: List<FootnoteDto>?,
        val preselectionHint: String?,
        val info: String?,
        val legalInfoBullets: List<Bullet>?,
        val warning: String?
    ) {
        data class AdditionalSimCard(
            val label: String?,
            val iccid: String?,
            val simType: String?
        )
    }

    /**
     * bookableOptions is filled from the JSON key "availableOptions", so renaming the Kotlin
     * property leaves the mapping unchanged.
     */
    data class OptionGroup(
        val id: String,
        val name: String,
        val type: OptionGroupType,
        val minSelectCount: Int,
        val maxSelectCount: Int,
        @SerializedName("availableOptions") val bookableOptions: List<BookableOption>
    ) {
        /**
         * preSelected is nullable and defaults to false, so callers must handle null.
         */
        data class BookableOption(
            val productId: String,
            val name: String,
            val description: String,
            val status: String,
            val legalInfoBullets: List<Bullet>,
            val footnotes: List<FootnoteDto>,
            val recurringPrice: PriceDto,
            val preSelected: Boolean? = false
        )
    }
}
