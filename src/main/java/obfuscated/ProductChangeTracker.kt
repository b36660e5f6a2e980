package obfuscated

import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.shared.domain.Price

/** Tracking values of the product change: one list entry per product, joined by commas. */
object ProductChangeTracker {

    fun productListData(
        status: String,
        names: List<String>,
        isSelected: Boolean,
        categories: List<String>,
        ids: List<String>,
        durations: List<Int>,
        offerPrices: List<Double>,
        monthlyPrices: List<Double>,
        basePrices: List<Double>,
        discounts: List<Double>,
    ): Map<String, String> = mapOf(
        "product_status" to status,
        "product_name" to names.joinToString(","),
        "product_selected" to if (isSelected) "1" else "0",
        "product_category" to categories.joinToString(","),
        "product_id" to ids.joinToString(","),
        "product_duration" to durations.joinToString(","),
        "product_offer_price" to offerPrices.joinToString(","),
        "product_monthly_price" to monthlyPrices.joinToString(","),
        "product_base_price" to basePrices.joinToString(","),
        "product_discount" to discounts.joinToString(","),
    )
}

/** The tracking category of a product: its contract type. */
fun productCategory(productId: String, type: ProductType): String =
    if (type == ProductType.PRE_PAID) "prepaid" else "postpaid"

/** The amount charged per month. */
fun Price.toAmount(): Double = chargedPrice

/** What [months] months at [price] save against its original price. */
fun totalDiscount(price: Price?, months: Int): Double =
    if (price == null) 0.0 else months * (price.originalPrice - price.chargedPrice)

/** Tracking values of one contract (the product in the configurator, cart or order): product_* keys. */
fun ProductChangeTracker.createContractTrackingData(
    status: String,
    ids: List<String>,
    isPostPaid: Boolean,
    categories: List<String>,
    names: List<String>,
    durations: List<Int>,
    totalPrices: List<Double>,
    monthlyPrices: List<Double>,
    netPrices: List<Double>,
    fees: List<Double>,
): Map<String, String> = mapOf(
    "product_status" to status,
    "product_id" to ids.joinToString(","),
    "product_contract_type" to if (isPostPaid) "postpaid" else "prepaid",
    "product_category" to categories.joinToString(","),
    "product_name" to names.joinToString(","),
    "product_duration" to durations.joinToString(","),
    "product_offer_price" to totalPrices.joinToString(","),
    "product_monthly_price" to monthlyPrices.joinToString(","),
    "product_net_price" to netPrices.joinToString(","),
    "product_fee" to fees.joinToString(","),
)

/** A product's tracking name: its name, or "_" when it has none. */
@Suppress("UNUSED_PARAMETER")
fun String?.getForTracking(type: ProductType?): String = this ?: "_"

/** Tracking values of the cart's positions (the tariff, then options, then SIMs): product_* keys. */
fun ProductChangeTracker.buildParameters(
    status: String,
    ids: List<String>,
    isDiscounted: Boolean,
    categories: List<String>,
    names: List<String>,
    durations: List<Int>,
    monthlyPrices: List<Double>,
    oneTimePrices: List<Double>,
    discounts: List<Double>,
    totalPrices: List<Double>,
): Map<String, String> = mapOf(
    "product_status" to status,
    "product_id" to ids.joinToString(","),
    "product_discounted" to if (isDiscounted) "1" else "0",
    "product_category" to categories.joinToString(","),
    "product_name" to names.joinToString(","),
    "product_duration" to durations.joinToString(","),
    "product_monthly_price" to monthlyPrices.joinToString(","),
    "product_one_time_price" to oneTimePrices.joinToString(","),
    "product_discount" to discounts.joinToString(","),
    "product_offer_price" to totalPrices.joinToString(","),
)

/**
 * The cart's prices per position (the tariff at [price], then the options, then the SIMs): the
 * monthly price, the one-time price (none), the discount (none) and the total over the term
 * ([duration] months for the tariff, one for the rest).
 */
class CartPriceSummary(
    price: Double?,
    options: List<de.talvovio.meincongstar.features.productchange.data.ProductChangeDetails.OptionList.OptionItem>,
    sims: List<de.talvovio.meincongstar.features.productchange.data.ProductChangeDetails.SimItem>,
    duration: Int,
) {
    val monthlyPrice: List<Double> = listOf(price ?: 0.0) + options.map { it.monthlyPrice } + sims.map { it.sims.monthlyPrice }
    val oneTimePrice: List<Double> = monthlyPrice.map { 0.0 }
    val discount: List<Double> = monthlyPrice.map { 0.0 }
    val totalPrice: List<Double> = monthlyPrice.mapIndexed { i, p -> p * (if (i == 0) duration else 1) }
}
