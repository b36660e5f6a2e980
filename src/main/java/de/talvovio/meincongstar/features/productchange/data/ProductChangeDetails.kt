package de.talvovio.meincongstar.features.productchange.data

import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.features.productchange.mars.ProductChangeDetailDto
import javax.inject.Inject
import obfuscated.PaymentInformation

/** A product's details for the change: its bookable options and the ones chosen so far. */
data class ProductChangeDetails(
    val productId: String,
    val name: String,
    val productType: ProductType?,
    val bookableOptionIds: List<String>,
    val selectedOptionIds: List<String>,
    val isDeepLink: Boolean,
    val isCurrentContractFlex: Boolean,
    val paymentInformation: PaymentInformation?,
) {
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
        val bookable = dto.optionGroups.orEmpty().flatMap { group -> group.bookableOptions.map { it.productId } }
        return ProductChangeDetails(
            productId = dto.id,
            name = dto.name,
            productType = ProductType.fromString(dto.type.name),
            bookableOptionIds = bookable,
            selectedOptionIds = optionIds.filter { it in bookable },
            isDeepLink = isDeepLink,
            isCurrentContractFlex = isCurrentContractFlex,
            paymentInformation = paymentInformation,
        )
    }
}
