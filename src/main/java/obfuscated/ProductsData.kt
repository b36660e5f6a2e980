/*
 * Holds a parcelable snapshot of the current contract, the prepaid and postpaid products on offer,
 * whether a product change is allowed and an optional timestamp. Every nested type uses
 * @Parcelize, so the whole tree can be written into and restored from a Parcel as one value.
 */
package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and CREATOR from the primary constructor, so every
 * property type must itself be parcelable or otherwise supported.
 */
@Parcelize
data class ProductsData(
    val currentContract: CurrentContract,
    val prepaidProducts: List<Product>,
    val postpaidProducts: List<Product>,
    val isProductChangeAllowed: Boolean,
    val timestamp: Long?
) : Parcelable {

    /**
     * Only type is required; the rest default to empty strings, false, null or an empty list.
     */
    @Parcelize
    data class CurrentContract(
        val type: ContractType,
        val id: String = "",
        val productName: String? = null,
        val productId: String? = null,
        val number: String = "",
        val homespot: Boolean = false,
        val isFlex: Boolean = false,
        val additionalSimCard: ArrayList<AdditionalSimCard>? = null,
        val hints: ContractHints? = null,
        val recurringPrice: RecurringPrice? = null,
        val partnerCard: Boolean = false,
        val description: List<String> = emptyList()
    ) : Parcelable

    @Parcelize
    data class AdditionalSimCard(
        val label: String = "",
        val iccid: String = "",
        val simType: String = ""
    ) : Parcelable

    @Parcelize
    data class SuccessorContract(
        val name: String? = null,
        val startDateService: String? = null,
        val orderDate: String? = null,
        val isHomespot: Boolean = false,
        val type: ContractType? = null
    ) : Parcelable

    /**
     * footnotes takes any Parcelable element, and each element is parceled by its own
     * implementation.
     */
    @Parcelize
    data class Product(
        val id: String,
        val deepLink: String,
        val isHighlighted: Boolean?,
        val name: String,
        val informationSheetUrl: String?,
        val recurringPrice: Price?,
        val subtitle: String?,
        val isFlex: Boolean,
        val isHomespot: Boolean,
        val type: ContractType,
        val footnotes: List<Parcelable>,
        val usps: List<Usp>?,
        val configurableInApp: Boolean,
        val partnerProductId: String?,
        val addMobileUrl: String?,
        val partnerProductIdMissingReason: String?,
        val dataVolumeUiState: DataVolumeUiState?,
        val isDevicePurchaseVisible: Boolean,
        val description: String?
    ) : Parcelable

    /**
     * These properties are var, so changing one after creation also changes equals and hashCode.
     */
    @Parcelize
    data class Bullet(
        var type: String? = null,
        var description: String = ""
    ) : Parcelable

    @Parcelize
    data class Usp(
        val type: UspType,
        val description: String?,
        val additionalDescription: String?,
        val originalDataVolume: String?,
        val dataVolume: String?
    ) : Parcelable
}
