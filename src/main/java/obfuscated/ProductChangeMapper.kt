/*
 * Maps product-list DTOs into ProductsData.Product values. filterByType keeps the DTOs whose type
 * string equals a ContractType's name and converts each one with toProductChange. filterHidden
 * drops flex products whose id has an entry in a given map. toProductChange builds the display
 * price from the recurring price and derives an old price only when the charged and original
 * values differ. It also attaches promotion options, keeps at most four USPs and flags whether the
 * product is configurable in the app and whether it can add a mobile plan.
 */
package obfuscated

import de.talvovio.meincongstar.features.productchange.data.mars.DataVolumeMapper
import de.talvovio.meincongstar.features.productchange.data.mars.ProductChangeListDto
import java.math.BigDecimal
import javax.inject.Inject

@DataClassAnnotation
@RuntimeMarker
class ProductChangeMapper @Inject constructor(
    @ProvidedDependency val clock: SystemClockWrapper
) {

    companion object {

        @JvmStatic
        fun filterByType(all: List<ProductChangeListDto>, type: ContractType): ArrayList<ProductsData.Product> {
            return all
                .filter { it.type == type.name }
                .map { toProductChange(it) }
                .let { ArrayList(it) }
        }

        @JvmStatic
        fun filterHidden(
            all: ArrayList<ProductsData.Product>,
            map: LinkedHashMap<String, String>
        ): ArrayList<ProductsData.Product> {
            // A product is removed only when it is flex and its id maps to a non-null value. With
            // the map {"a" to "x"}, a flex product "a" is dropped, while a non-flex "a" and a flex
            // "b" are kept.
            return all.filter { !(it.isFlex && map[it.id] != null) }
                .let { ArrayList(it) }
        }

        @JvmStatic
        fun toProductChange(dto: ProductChangeListDto): ProductsData.Product {
            // Only the CLASSIC presentation counts as configurable in the app; any other parsed
            // value gives false.
            val configurableInApp =
                Presentation.parse(dto.presentation) == Presentation.CLASSIC

            // Without a recurring price no Price is built, and the promotions assignment below is
            // then skipped by its safe call.
            val promo = dto.recurringPrice?.let { recurringPrice ->

                val recurringDecimal = BigDecimal.valueOf(recurringPrice.chargedPrice)

                // toInt truncates toward zero, so 9.99 gives "9"; PriceFormatter supplies the
                // fraction part separately.
                val priceMainInt = recurringDecimal.toInt().toString()

                val priceFractionPart = PriceFormatter.getFractionPart(recurringDecimal)
                val originalPrice = recurringPrice.originalPrice

                val originalDecimal = BigDecimal.valueOf(originalPrice)

                // An old price is built only when the charged and original values differ. Charged
                // 7.99 against original 9.99 formats 9.99 as the old price, and equal values leave
                // oldPrice null.
                val charged = if (recurringDecimal != originalDecimal) {
                    val originalDecimal = BigDecimal(originalPrice)
                    PriceFormatter.decimal(originalDecimal)
                } else {
                    null
                }

                val charged2 = recurringPrice.priceRange

                // When a range is present, each end is split into whole and fraction strings the
                // same way as the main price; without one, priceRange is null.
                val priceRange: DisplayPriceRange? = if (charged2 != null) {
                    val minPrice = BigDecimal.valueOf(charged2.max)
                    val minPriceMain: String? = minPrice.toInt().toString()
                    val minPriceFraction = PriceFormatter.getFractionPart(minPrice)

                    val maxPrice = BigDecimal.valueOf(charged2.min)
                    val maxPriceMain: String? = maxPrice.toInt().toString()
                    val maxPriceFraction = PriceFormatter.getFractionPart(maxPrice)

                    DisplayPriceRange(maxPriceMain, maxPriceFraction, minPriceMain, minPriceFraction)
                } else null

                // When a range exists, its fromMain and fromFraction replace the charged price's
                // parts. Otherwise, or if either of them is null, the charged price's own parts
                // are used.
                val priceMain = priceRange?.fromMain ?: priceMainInt
                val fraction = priceRange?.fromFraction ?: priceFractionPart

                Price(
                    priceTag = recurringPrice.durationLabel,
                    priceMain = priceMain,
                    fraction = fraction,
                    recurringPriceValue = recurringPrice.chargedPrice,
                    originalRecurringPriceValue = recurringPrice.originalPrice,
                    oldPrice = charged,
                    priceRange = priceRange
                )
            }
            // Promotions are set after the Price is built. A missing promotion list gives an empty
            // list, while a missing Price leaves nothing to set.
            promo?.promotions = dto.recurringPrice?.promotions?.map {
                ProductOption(
                    promoId = it.id,
                    label = it.discountAmount,
                    duration = it.description,
                    iterations = it.iterations,
                    iterationType = it.iterationType,
                    iterationUnit = it.iterationUnit,
                    iterationUnitMultiplier = it.iterationUnitMultiplier,
                    iterationDescription = it.iterationDescription,
                    hidden = it.hidden,
                )
            } ?: emptyList()

            // The arguments are positional, so their order must match the Product constructor. Two
            // slots are passed as null, and USPs are cut to the first four after mapping.
            return ProductsData.Product(
                dto.id,
                dto.deeplink,
                dto.highlighted,
                dto.name,
                null,
                promo,
                dto.subtitle,
                dto.flex,
                dto.homespot,
                ContractType.fromType(dto.type),
                dto.footnotes.map {
                    // Each footnote is converted one to one, so the list keeps the DTO's order and
                    // size.
                    FootnoteMapper.toFootnote(it)
                },
                dto.usps
                    .map { usp ->
                        ProductsData.Usp(
                            UspType.ofType(usp.type),
                            usp.description,
                            usp.additionalDescription.orEmpty(),
                            usp.originalDataVolume,
                            usp.dataVolume
                        )
                    }.take(4),
                configurableInApp,
                dto.partnerProductId,
                dto.addMobileUrl,
                null,
                dto.dataVolume?.let {
                    // Data volume is mapped only when it is present and is otherwise null. The
                    // next argument is true only when addMobileUrl is non-null and non-empty.
                    DataVolumeMapper.mapDataVolume(it)
                },
                dto.addMobileUrl.isNullOrEmpty().not(),
                dto.description,
            )
        }

    }
}
