package de.talvovio.meincongstar.features.changetariff

/** Gets a product card's "order with a smartphone" link taps: the link and its product. */
fun interface MobileLinkListener {
    fun onMobileLinkClick(url: String, product: ChangeTariffData.Product)
}
