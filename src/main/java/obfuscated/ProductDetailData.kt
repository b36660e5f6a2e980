/*
 * Holds one product's details as immutable values that can be passed between Android components
 * through a Parcel. The top-level class carries the product's pricing, texts, SIM choices and the
 * option groups, whose entries are the nested option classes. The @Parcelize plugin generates the
 * writing and reading code from each primary constructor, so every property type must itself be
 * parcelable. A partner product is another instance of the same class, so it is written inside its
 * parent.
 */
package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data-class equality compares every property, timestamp included, so two snapshots that differ
 * only in timestamp are unequal. Nullable fields such as usps or hints keep null apart from empty
 * after parcelling.
 */
@Parcelize
data class ProductDetailData(
    val id: String,
    val deeplink: String,
    val highlighted: Boolean?,
    val name: String,
    val recurringPrice: Price,
    val subtitle: String?,
    val flex: Boolean,
    val homespot: Boolean,
    val type: ProductType,
    val presentation: Presentation,
    val usps: List<ProductListData.UspItem>?,
    val footnotes: List<Parcelable>,
    val legalInfoBullets: List<Bullet>,
    val informationSheetUrl: String?,
    val earliestPossibleChangeDate: String?,
    val multiSim: MultiSim?,
    val partnerProduct: ProductDetailData?,
    val partnerProductIdMissingReason: String?,
    val optionIds: Set<String>,
    val flexOptionIds: Set<String>,
    val dataVolumeUiState: DataVolumeUiState?,
    val isFlexSelected: Boolean,
    val paymentInformation: PaymentInformation?,
    val selectedAdditionalSims: List<AdditionalSim>,
    val info: Info?,
    val productOptions: List<OptionGroup>?,
    val aboOptions: List<OptionGroup>?,
    val dataOptions: List<OptionGroup>?,
    val terminationOptions: List<DurationOption>?,
    val telephonySmsOptionProductId: String?,
    val telephonySmsOptions: List<DurationOption>?,
    val allOptionGroups: List<OptionGroup>,
    val timestamp: Long?,
    val hints: Hints?
) : Parcelable {

    /**
     * Holds a MultiSim together with one additional card; nothing here checks that the card is one
     * of multiSim.additionalSimCards.
     */
    @Parcelize
    data class AdditionalSim(
        val multiSim: MultiSim,
        val additionalSimCard: MultiSim.AdditionalSimCard
    ) : Parcelable

    /**
     * The description is required, while the type may be null.
     */
    @Parcelize
    data class Bullet(
        val type: String?,
        val description: String
    ) : Parcelable

    /**
     * Every hint defaults to null, so Hints() is a valid value with no hints set.
     */
    @Parcelize
    data class Hints(
        val productChange: Hint? = null,
        val debitInfo: Hint? = null,
        val cancelTermination: Hint? = null,
        val minContractDuration: Hint? = null
    ) : Parcelable

    @Parcelize
    data class Hint(
        val title: String? = null,
        val text: String? = null
    ) : Parcelable

    @Parcelize
    data class Info(
        val title: String,
        val subtitle: String?
    ) : Parcelable

    /**
     * The min and max counts and isSingleSelection are stored as given and are not checked against
     * each other or against availableOptions.size.
     */
    @Parcelize
    data class OptionGroup(
        val id: String,
        val name: String,
        val type: OptionGroupType,
        val minSelectCount: Int,
        val maxSelectCount: Int,
        val availableOptions: ArrayList<BookableOption>,
        val isSingleSelection: Boolean
    ) : Parcelable {

        @Parcelize
        data class BookableOption(
            val id: String,
            val name: String,
            val description: String,
            val status: String?,
            val legalInfoBullets: List<Bullet>,
            val footnotes: List<Parcelable>,
            val recurringPrice: Price?,
            val optionPrice: String,
            val preSelected: Boolean,
            val groupId: String,
            val logoImage: String?,
            val subtitle: String?,
            val promotionLabel: String?
        ) : Parcelable

        @Parcelize
        data class NullOption(
            val id: String,
            val name: String,
            val pricingLabel: String?,
            val preSelected: Boolean
        ) : Parcelable
    }

    /**
     * The last two fields default to null, so callers may omit them.
     */
    @Parcelize
    data class DurationOption(
        val id: String,
        val name: String,
        val bottomBarText: String,
        val optionPrice: String,
        val pairedBookableId: String? = null,
        val promotionLabel: String? = null
    ) : Parcelable

    /**
     * Each nullable list is either null or a list, and Parcelize keeps that difference when
     * reading it back.
     */
    @Parcelize
    data class MultiSim(
        val name: String,
        val additionalSimCards: ArrayList<AdditionalSimCard>?,
        val recurringPrice: Price,
        val optionPrice: String,
        val footnotes: ArrayList<Parcelable>?,
        val preselectionHint: String?,
        val info: String?,
        val legalInfoBullets: ArrayList<Bullet>?,
        val warning: String?,
        val subtitle: String?
    ) : Parcelable {

        /**
         * All three fields have defaults, so a card can be built with no arguments.
         */
        @Parcelize
        data class AdditionalSimCard(
            val label: String = "",
            val iccid: String = "",
            val simType: String = ""
        ) : Parcelable
    }
}
