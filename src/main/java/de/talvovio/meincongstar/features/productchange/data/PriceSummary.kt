package de.talvovio.meincongstar.features.productchange.data

/** A total price to show: the amount, its suffix ("mtl.") and footnote, the monthly lines, a one-time fee. */
data class PriceSummary(
    val price: String,
    val priceSuffix: String?,
    val footnote: String?,
    val monthlyFee: MonthlyFee?,
    val oneTimeFee: String?,
) {
    /** The lines that make up the monthly amount. */
    data class MonthlyFee(val details: List<String>)
}
