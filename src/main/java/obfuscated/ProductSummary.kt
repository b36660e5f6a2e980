package obfuscated

import de.talvovio.meincongstar.core.domain.ProductCluster
import de.talvovio.meincongstar.core.domain.ProductType

/**
 * Holds the identifying fields of a product; only type is nullable (no or an unknown type sent).
 */
public data class ProductSummary(
    val serviceId: String,
    val name: String,
    val type: ProductType?,
    val cluster: ProductCluster,
)
