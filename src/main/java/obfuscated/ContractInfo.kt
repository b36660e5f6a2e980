package obfuscated

import de.talvovio.meincongstar.core.domain.ProductType

/**
 * The contract a dashboard configuration belongs to.
 */
data class ContractInfo(val contractId: String, val msisdn: String?, val productType: ProductType)
