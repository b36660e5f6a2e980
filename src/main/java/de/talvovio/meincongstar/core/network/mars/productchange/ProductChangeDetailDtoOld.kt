/*
 * Describes one product a contract can be changed to, with its name, recurring price, selling
 * points, footnotes, legal bullets, an optional multi-SIM offer and optional groups of bookable
 * options. The nested types are only reached through this class's fields. partnerProduct is of the
 * same type, so partner products can nest to any depth. Every class is marked @Keep, so code
 * shrinking keeps its name and members.
 */
package de.talvovio.meincongstar.core.network.mars.productchange

import androidx.annotation.Keep
import de.talvovio.meincongstar.core.network.mars.FootnoteDto
import de.talvovio.meincongstar.core.network.mars.contracts.PriceDto
import java.time.LocalDate
import obfuscated.pm4

/**
 * Only highlighted, earliestPossibleChangeDate and cancelTerminationHint have defaults and can be
 * left out. highlighted is nullable even though it defaults to false, so readers must handle null
 * as well. earliestPossibleChangeDate is the only var, so it can be set after the object is built.
 */
@Keep
data class ProductChangeDetailDtoOld(
    val id: String,
    val deeplink: String,
    val highlighted: Boolean? = false,
    val name: String,
    val recurringPrice: PriceDto,
    val subtitle: String?,
    val flex: Boolean,
    val homespot: Boolean,
    val type: String,
    val presentation: String,
    val usps: List<Usp>,
    val footnotes: List<FootnoteDto>,
    val legalInfoBullets: List<Bullet>?,
    val informationSheetUrl: String?,
    var earliestPossibleChangeDate: LocalDate? = null,
    val minContractDurationHint: String,
    val multiSim: MultiSim?,
    val optionGroups: List<OptionGroup>?,
    val partnerProduct: ProductChangeDetailDtoOld?,
    val partnerProductIdMissingReason: String?,
    val cancelTerminationHint: String? = null,
) {

    /**
     * additionalSimCards is a non-null list, but every field of each card may be null.
     */
    @Keep
    data class MultiSim(
        val additionalSimCards: List<AdditionalSimCard>,
        val name: String,
        val recurringPrice: PriceDto,
        val description: String?,
        val footnotes: List<FootnoteDto>?,
        val preselectionHint: String?,
        val info: String?,
        val legalInfoBullets: List<Bullet>?,
        val warning: String?,
        val subtitle: String?,
    ) {
        @Keep
        data class AdditionalSimCard(
            val label: String?,
            val iccid: String?,
            val simType: String?,
        )
    }

    /**
     * minSelectCount and maxSelectCount are stored as plain Ints beside the options, and this
     * class does no check on them.
     */
    @Keep
    data class OptionGroup(
        val id: String,
        val name: String,
        val type: String,
        val minSelectCount: Int,
        val maxSelectCount: Int,
        @pm4("availableOptions")
        val bookableOptions: List<BookableOption>,
    ) {

        /**
         * preSelected and badge have defaults. preSelected is nullable, so callers must treat null
         * as well as true or false.
         */
        @Keep
        data class BookableOption(
            val productId: String,
            val name: String,
            val description: String,
            val status: String,
            val legalInfoBullets: List<Bullet>,
            val footnotes: List<FootnoteDto>,
            val recurringPrice: PriceDto,
            val preSelected: Boolean? = false,
            val logoImage: LogoImage?,
            val subtitle: String?,
            val badge: String? = null,
        ) {
            /**
             * Both url and mimeType are required, but the whole logo is optional in
             * BookableOption.
             */
            @Keep
            data class LogoImage(
                val url: String,
                val mimeType: String,
            )
        }
    }

    /**
     * Only type is required. An entry can hold just a type, because every other field defaults to
     * null.
     */
    @Keep
    data class Usp(
        val type: String,
        val description: String? = null,
        val additionalDescription: String? = null,
        val originalDataVolume: String? = null,
        val dataVolume: String? = null,
    )


    /**
     * description is required and type is optional.
     */
    @Keep
    data class Bullet(
        val type: String? = null,
        val description: String,
    )
}
