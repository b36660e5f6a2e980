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
