package de.talvovio.meincongstar.features.productchange.data

import android.os.Parcelable
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.shared.domain.Price
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import obfuscated.ContractBillingInfo
import obfuscated.ContractPaymentMethod

/**
 * The products a contract can change to, split by type, with the current contract's details;
 * [timestamp] is when the list was loaded (0 for none).
 */
@Parcelize
data class ProductChangeState(
    val productChangeDetails: ProductDetails,
    val prePaidItems: List<ProductChangeItem>,
    val postPaidItems: List<ProductChangeItem>,
    val stateExists: Boolean,
    val timestamp: Long,
) : Parcelable {
    /** Every product on offer, prepaid first. */
    val products: List<ProductChangeItem> get() = prePaidItems + postPaidItems

    /** The contract's current product. */
    @Parcelize
    data class ProductDetails(
        val type: ProductType?,
        val name: String? = null,
        val productId: String? = null,
        val partnerProductId: String? = null,
        val contractNumber: String? = null,
        val isBookable: Boolean? = null,
        val isVisible: Boolean? = null,
        val billingInfo: @RawValue ContractBillingInfo? = null,
        val paymentMethod: @RawValue ContractPaymentMethod? = null,
        val isFlexProduct: Boolean = false,
        val optionIds: List<String> = emptyList(),
    ) : Parcelable

    /**
     * One product on offer: [deeplink] opens its configuration, [purchaseUrl] the device purchase;
     * [partnerItem] is the product offered together with it (of the other type), if any.
     */
    @Parcelize
    data class ProductChangeItem(
        val id: String,
        val name: String,
        val productType: ProductType,
        val price: Price?,
        val deeplink: String?,
        val purchaseUrl: String?,
        val isAvailable: Boolean?,
        val isCampaign: Boolean?,
        val partnerItem: ProductChangeItem? = null,
        val configurableInApp: Boolean = false,
    ) : Parcelable {
        val showDevicePurchase: Boolean get() = purchaseUrl != null
    }

    /** The contract that follows an ordered change. */
    @Parcelize
    data class SuccessorContractInfo(
        val name: String?,
        val startDate: String?,
        val orderDate: String?,
        val homespot: Boolean,
        val contractType: ProductType?,
    ) : Parcelable
}

/** Whether the contract may change its product now, and why not or what follows. */
data class ProductChangeStarterData(
    val productChangeAllowed: Boolean,
    val description: String?,
    val additionalInformationUrl: String?,
    val successorContract: ProductChangeState.SuccessorContractInfo?,
    val timestamp: Long = 0,
)
