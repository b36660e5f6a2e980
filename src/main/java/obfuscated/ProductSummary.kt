package obfuscated

/**
 * Holds the identifying fields of a product; none of them is nullable.
 */
public data class ProductSummary(
    val serviceId: String,
    val name: String,
    val type: ProductType,
    val cluster: ProductCluster,
)
