/*
 * Turns MARS option-group DTOs into ProductDetailData option groups: one output group per input
 * group, in order, and a null input gives an empty list. A data-contingent group that allows zero
 * or one selection and carries a nullOption gets a synthetic entry with product id "0" at the
 * front. That entry is preselected only when no real option is. Each real option's price goes
 * through PriceMapper, then formatPriceLabel builds its text and selectDisplayLabel picks its
 * promotion badge.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.contracts.PriceMapper
import de.talvovio.meincongstar.features.productchange.data.mars.ProductDetailDto
import java.util.Locale

/**
 * Maps MARS [ProductDetailDto.OptionGroup] DTOs to [ProductDetailData.OptionGroup] domain models.
 */
object ProductOptionMapper {

    fun mapOptionGroups(optionGroups: List<ProductDetailDto.OptionGroup>?): List<ProductDetailData.OptionGroup> {
        return (optionGroups ?: emptyList()).map { og ->
            val options = mutableListOf<ProductDetailData.OptionGroup.BookableOption>()
            // Example: type DATA_CONTINGENT, min 0, max 1, nullOption present and no real option
            // preselected gives a first entry with isPreSelected true.
            if (
                OptionGroupTypeMapper.map(UspType.Companion, og.type) == UspType.DATA_CONTINGENT &&
                og.minSelectCount == 0 &&
                og.maxSelectCount == NULL_OPTION_MAX_SELECTION &&
                og.nullOption != null
            ) {
                val nullOption = og.nullOption!!
                // A preSelected of null counts as not preselected here.
                val hasPreSelected = og.bookableOptions.any { it.preSelected == true }
                val preSelected = !hasPreSelected
                // The synthetic entry has no price model; rawPrice is pricingValue turned into
                // text without formatting.
                options += ProductDetailData.OptionGroup.BookableOption(
                    productDetailId = NULL_OPTION_PRODUCT_ID,
                    name = nullOption.name,
                    header = nullOption.description,
                    featureList = null,
                    legalInfoBullets = emptyList(),
                    footnotes = emptyList(),
                    price = null,
                    rawPrice = "${nullOption.pricingValue}",
                    isPreSelected = preSelected,
                    optionUspOptionGroupRef = og.id,
                    logoUrl = null,
                    priceLabel = null,
                    promotionLabel = null,
                )
            }
            // Real options follow any synthetic entry, in DTO order, and a null preSelected
            // becomes false.
            options += og.bookableOptions.map { option ->
                val modelPrice = PriceMapper.toPriceModel(option.recurringPrice)
                ProductDetailData.OptionGroup.BookableOption(
                    productDetailId = option.productId,
                    name = option.name,
                    header = option.description,
                    featureList = option.status,
                    legalInfoBullets = option.legalInfoBullets.map { bullet ->
                        ProductDetailData.Bullet(
                            type = bullet.type,
                            description = bullet.description,
                        )
                    },
                    footnotes = option.footnotes.map { FootnoteMapper.toFootnote(it) },
                    price = modelPrice,
                    rawPrice = formatPriceLabel(modelPrice),
                    isPreSelected = option.preSelected ?: false,
                    optionUspOptionGroupRef = og.id,
                    // SVG logos and logos without a MIME type are not shown.
                    logoUrl = option.logoImage
                        ?.takeIf { img -> img.mimeType?.lowercase(Locale.ROOT)?.contains("svg") == false }
                        ?.url,
                    priceLabel = option.subtitle,
                    promotionLabel = modelPrice.promotions?.let { selectDisplayLabel(it) },
                )
            }

            // preSelectAllOptionsByDefault counts only real options. Two real options with max 1
            // give true; one real option plus the synthetic entry gives false.
            ProductDetailData.OptionGroup(
                id = og.id,
                name = og.name,
                type = OptionGroupTypeMapper.map(UspType.Companion, og.type),
                minSelectCount = og.minSelectCount,
                maxSelectCount = og.maxSelectCount,
                options = options,
                preSelectAllOptionsByDefault = og.bookableOptions.size > 1 &&
                    og.maxSelectCount == NULL_OPTION_MAX_SELECTION,
            )
        }
    }

    /**
     * Product id given to the synthetic no-option entry.
     */
    private const val NULL_OPTION_PRODUCT_ID = "0"
    /**
     * maxSelectCount required for the synthetic entry and for preSelectAllOptionsByDefault.
     */
    private const val NULL_OPTION_MAX_SELECTION = 1

    /**
     * Selects the promotion badge label to display.
     *
     * Returns the badge of the first promotion whose [Promotion.isLimited] is true, falling back to
     * the badge of the last promotion when there is none or its badge is null.
     */
    fun selectDisplayLabel(promotions: List<Promotion>): String? {
        // An empty list yields no label.
        return promotions.firstOrNull { it.isLimited }?.badge
            ?: promotions.lastOrNull()?.badge
    }

    /**
     * Formats [price] as `integer,fraction € period`, trimmed.
     */
    fun formatPriceLabel(price: Price): String {
        // Example: integer 9, fraction 99 and a blank period give "9,99 € " before trim and "9,99
        // €" after it.
        return "${price.integerPart},${price.fractionPart} € ${price.period}".trim()
    }

    /**
     * Formats [price] as `integer,fraction €`, trimmed.
     */
    fun formatBasePrice(price: Price): String {
        // Same layout as formatPriceLabel without the period; trim only strips surrounding
        // whitespace.
        return "${price.integerPart},${price.fractionPart} €".trim()
    }
}
