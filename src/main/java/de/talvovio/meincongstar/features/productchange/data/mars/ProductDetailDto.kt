/*
 * Models one product's details for a product change as nested Kotlin data classes whose field
 * names act as JSON keys, read through Gson as the SerializedName annotation shows. The top-level
 * product carries its price, USPs, footnotes and legal bullets, plus optional multi-SIM data,
 * bookable option groups, hints and a nested partner product of the same type. The classes hold
 * data only and share no state.
 */
package de.talvovio.meincongstar.features.productchange.data.mars

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.talvovio.meincongstar.core.network.mars.FootnoteDto
import de.talvovio.meincongstar.core.network.mars.contracts.PriceDto
import java.time.LocalDate

/**
 * Keep stops R8 or ProGuard from removing or renaming the class, so mapping by field name still
 * finds its fields. Every nested class carries the annotation too, because it applies to each
 * class separately. earliestPossibleChangeDate is the only var here, so it can be set after the
 * object is built. partnerProduct uses this same type, so one product can hold another of the same
 * shape.
 */
@Keep
data class ProductDetailDto(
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
    val partnerProduct: ProductDetailDto?,
    val partnerProductIdMissingReason: String?,
    val cancelTerminationHint: String? = null,
    val dataVolume: DataVolumeDto? = null,
    val durationInfo: DurationInfo? = null,
    val hints: Hints? = null,
) {
    @Keep
    data class DurationInfo(
        val title: String,
        val subtitle: String,
    )

    /**
     * The multi-SIM block has its own name, price, footnotes and legal bullets, apart from those
     * of the main product.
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
            val simType: String?
        )
    }

    /**
     * minSelectCount and maxSelectCount are plain ints with no range check in this class. The JSON
     * key availableOptions fills bookableOptions, so renaming that property does not change the
     * key it is read from.
     */
    @Keep
    data class OptionGroup(
        val id: String,
        val name: String,
        val type: String,
        val minSelectCount: Int,
        val maxSelectCount: Int,
        @SerializedName("availableOptions")
        val bookableOptions: List<BookableOption>,
        val nullOption: NullOption?,
    ) {
        @Keep
        data class NullOption(
            val name: String,
            val description: String,
            val pricingLabel: String?,
            val pricingValue: String?,
        )

        /**
         * preSelected is nullable and defaults to false only when Kotlin code builds the object
         * without passing it.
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
        ) {
            @Keep
            data class LogoImage(
                val url: String,
                val mimeType: String,
            )
        }
    }

    @Keep
    data class Usp(
        val type: String,
        val description: String? = null,
        val additionalDescription: String? = null,
        val originalDataVolume: String? = null,
        val dataVolume: String? = null,
    )

    @Keep
    data class Bullet(
        val type: String? = null,
        val description: String,
    )

    @Keep
    data class Hint(
        val title: String? = null,
        val text: String? = null,
    )

    /**
     * Each hint category is optional, and so are the title and text inside every Hint, so data can
     * be missing at either level.
     */
    @Keep
    data class Hints(
        val productChange: Hint? = null,
        val debitInfo: Hint? = null,
        val cancelTermination: Hint? = null,
        val minContractDuration: Hint? = null,
    )
}
