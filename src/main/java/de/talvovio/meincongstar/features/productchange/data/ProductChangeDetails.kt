/*
 * Models a product's change details as nested Parcelable data and builds them from the server's
 * detail DTO. ProductDetailMapper.toDetails collects the bookable option ids from all option
 * groups and keeps only those earlier choices that are still bookable. It maps each group to an
 * OptionList of OptionItems and turns the DTO's SIM offer into AdditionalSims. A partner product
 * flagged flex is mapped by the same method into flexDetails.
 */
package de.talvovio.meincongstar.features.productchange.data

import android.os.Parcelable
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.features.productchange.mars.ProductChangeDetailDto
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import obfuscated.FootnoteItem
import obfuscated.PaymentInformation

/**
 * A product's details for the change: its bookable options and the ones chosen so far, its option
 * groups ([optionLists]), monthly price, footnotes and legal texts. Parcelable, as the configurator
 * keeps it in its SavedStateHandle and hands it on to the shopping cart.
 */
@Parcelize
data class ProductChangeDetails(
    val productId: String,
    val name: String,
    val productType: ProductType?,
    val bookableOptionIds: List<String>,
    val selectedOptionIds: List<String>,
    val isDeepLink: Boolean,
    val isCurrentContractFlex: Boolean,
    val paymentInformation: @RawValue PaymentInformation?,
    val optionLists: List<OptionList>? = null,
    val monthlyPrice: Double = 0.0,
    val durationLabel: String? = null,
    val footnotes: List<FootnoteItem>? = null,
    val legalText: String? = null,
    val minContractDurationHint: String? = null,
    val terminationRequestedHint: String? = null,
    val informationSheetUrl: String? = null,
    val flexDetails: ProductChangeDetails? = null,
    val additionalSims: AdditionalSims? = null,
    val telephonyAndSmsOptionId: String? = null,
    val isPreSelected: Boolean = false,
) : Parcelable {
    val productName: String get() = name
    /**
     * Computed alias that always equals productId; it is not parcelled on its own.
     */
    val productCode: String get() = productId

    /** One option group: [requiredCount] options must be chosen, at most [maxSelect]. */
    @Parcelize
    data class OptionList(
        val id: String,
        val name: String,
        val groupType: OptionGroupType,
        val requiredCount: Int,
        val maxSelect: Int,
        val options: List<OptionItem>,
    ) : Parcelable {
        /**
         * A group is required as soon as at least one option must be chosen; a requiredCount of 0
         * makes it optional.
         */
        val isRequired: Boolean get() = requiredCount > 0

        /**
         * Each option keeps its group's id, so a single selected item still tells which group it
         * came from.
         */
        @Parcelize
        data class OptionItem(
            val id: String,
            val groupId: String,
            val name: String,
            val description: String,
            val monthlyPrice: Double,
            val isMandatory: Boolean,
        ) : Parcelable
    }

    /** The additional SIM cards the product may be ordered with. */
    @Parcelize
    data class AdditionalSims(val name: String, val monthlyPrice: Double, val cards: List<Card>?) : Parcelable {
        /**
         * The mapper sets a card's id to its iccid, or to its list index as a string ("0", "1", …)
         * when the iccid is null.
         */
        @Parcelize
        data class Card(val id: String, val label: String?, val simType: String?) : Parcelable
    }

    /** An additional SIM card chosen for the order. */
    @Parcelize
    data class SimItem(val sims: AdditionalSims, val card: AdditionalSims.Card) : Parcelable

    /**
     * Holds no state of its own; it only groups the AdditionalSimCardInput type under one name.
     */
    class MultiSim {
        /** An additional SIM card ordered with the product. */
        data class AdditionalSimCardInput(val type: String?, val number: String?, val option: String?)
    }
}

/** Maps a product's details from the server to [ProductChangeDetails]. */
class ProductDetailMapper @Inject constructor() {

    /** Options chosen before ([optionIds]) stay chosen only where the product still offers them. */
    fun toDetails(
        dto: ProductChangeDetailDto,
        optionIds: List<String>,
        isDeepLink: Boolean,
        isCurrentContractFlex: Boolean,
        paymentInformation: PaymentInformation?,
    ): ProductChangeDetails {
        // Flattens every group's bookable options into one id list. For example, groups A (o1, o2)
        // and B (o3) give [o1, o2, o3], and earlier choices [o2, o9] then keep only [o2]. With no
        // groups the list is empty, so no earlier choice survives.
        val bookable = dto.optionGroups.orEmpty().flatMap { group -> group.bookableOptions.map { it.productId } }
        // A partner product is mapped only when its own flex flag is set; otherwise flexDetails
        // stays null. The same optionIds are passed on, so the partner's selection is filtered
        // against the partner's own bookable options.
        val flexDetails = dto.partnerProduct?.takeIf { it.flex }?.let {
            toDetails(it, optionIds, isDeepLink, isCurrentContractFlex, paymentInformation)
        }
        // optionLists stays null when the DTO has no groups, even though bookableOptionIds is then
        // an empty list. telephonyAndSmsOptionId is not set here and keeps its null default.
        // isPreSelected takes the DTO's own flex flag.
        return ProductChangeDetails(
            productId = dto.id,
            name = dto.name,
            productType = ProductType.fromString(dto.type.name),
            bookableOptionIds = bookable,
            selectedOptionIds = optionIds.filter { it in bookable },
            isDeepLink = isDeepLink,
            isCurrentContractFlex = isCurrentContractFlex,
            paymentInformation = paymentInformation,
            optionLists = dto.optionGroups?.map { group ->
                ProductChangeDetails.OptionList(
                    id = group.id,
                    name = group.name,
                    groupType = group.type,
                    requiredCount = group.minSelectCount,
                    maxSelect = group.maxSelectCount,
                    options = group.bookableOptions.map {
                        // Positional order: id, groupId, name, description, price, isMandatory.
                        // isMandatory is true only when preSelected is exactly true, so a null
                        // flag counts as false.
                        ProductChangeDetails.OptionList.OptionItem(
                            it.productId, group.id, it.name, it.description, it.recurringPrice.chargedPrice,
                            it.preSelected == true,
                        )
                    },
                )
            },
            monthlyPrice = dto.recurringPrice.chargedPrice,
            durationLabel = dto.recurringPrice.durationLabel,
            footnotes = dto.footnotes.map { FootnoteItem(it.title, it.description) },
            legalText = dto.legalInfoBullets?.joinToString("\n") { it.description },
            minContractDurationHint = dto.minContractDurationHint,
            terminationRequestedHint = dto.cancelTerminationHint,
            informationSheetUrl = dto.informationSheetUrl,
            flexDetails = flexDetails,
            additionalSims = dto.multiSim?.let { sim ->
                ProductChangeDetails.AdditionalSims(
                    sim.name, sim.recurringPrice.chargedPrice,
                    sim.additionalSimCards.mapIndexed { i, card -> ProductChangeDetails.AdditionalSims.Card(card.iccid ?: "$i", card.label, card.simType) },
                )
            },
            isPreSelected = dto.flex,
        )
    }
}
