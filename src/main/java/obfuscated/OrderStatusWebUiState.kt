/*
 * Screen state holding an optional link, the selected contract id and header visibility.
 */
package obfuscated

@DataClassAnnotation
data class OrderStatusWebUiState(
    val link: OrderStatusLink?,
    val selectedContractId: String,
    val isHeaderVisible: Boolean
)
