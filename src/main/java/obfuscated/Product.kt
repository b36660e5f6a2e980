/*
 * Plain data record of a product; only informationSheetUrl may be null.
 */
package obfuscated

data class Product(
    val serviceId: String,
    val name: String,
    val isHomespot: Boolean,
    val isFlex: Boolean,
    val informationSheetUrl: String?,
    val type: ContractType,
    val cluster: ProductCluster,
)
