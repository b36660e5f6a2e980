/*
 * Immutable checkout screen state; the price may be null, unlike its fraction and currency.
 */
package obfuscated

@DataClassAnnotation
data class DataPassCheckoutUiState(
    val dataPassName: String,
    val bullets: List<String>,
    val price: String?,
    val priceFraction: String,
    val currency: String,
    val progressState: PasswordState,
    val showDataPass: Boolean
)
