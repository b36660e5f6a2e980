/*
 * Value data for a product change: whether it is allowed, a result message, an info URL, a
 * successor contract and a timestamp, with every field defaulted.
 */
package obfuscated

@TypeTag
data class ProductChangeStarterData(
    val isProductChangeAllowed: Boolean = false,
    val resultMessage: String? = null,
    val additionalInformationURL: String? = null,
    val successorContract: ProductsData.SuccessorContract? = null,
    val timestamp: Long = 0,
)
