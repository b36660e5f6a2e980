package obfuscated

/** A product's recurring price as the current product card shows it; missing parts show as 0 / "mtl.". */
data class CurrentProductPrice(val priceEuros: Int?, val priceCents: Int?, val pricePeriod: String?)
