package obfuscated

import de.talvovio.meincongstar.features.main.mars.ServicePresentation

import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.features.productchange.data.ProductChangeState.ProductChangeItem
import de.talvovio.meincongstar.features.productchange.mars.ProductChangeListDto
import de.talvovio.meincongstar.shared.util.Clock
import javax.inject.Inject

/** Maps the offered products of the product change list to the items the selection shows. */
class ProductsMapper @Inject constructor(val clock: Clock) {

    fun filterByType(dtos: List<ProductChangeListDto>, type: ProductType): List<ProductChangeListDto> =
        dtos.filter { it.type.name == type.name }

    /** Null for a product of a type the app doesn't know. */
    fun mapItem(dto: ProductChangeListDto): ProductChangeItem? {
        val type = ProductType.fromString(dto.type.name) ?: return null
        return ProductChangeItem(
            id = dto.id,
            name = dto.name,
            productType = type,
            price = dto.recurringPrice,
            deeplink = dto.deeplink,
            purchaseUrl = dto.addMobileUrl,
            isAvailable = dto.highlighted,
            isCampaign = null,
            configurableInApp = dto.presentation == ServicePresentation.CLASSIC,
        )
    }

    /** The items of [dtos], each with the item of its partner product from [partnerItemsById]. */
    fun withItems(
        dtos: List<ProductChangeListDto>,
        partnerItemsById: Map<String, ProductChangeItem?>,
    ): List<ProductChangeItem> =
        dtos.mapNotNull { dto -> mapItem(dto)?.copy(partnerItem = partnerItemsById[dto.id]) }
}
