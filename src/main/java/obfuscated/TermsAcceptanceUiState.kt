/*
 * Holds the acceptance flags and error visibility for the terms and the withdrawal.
 */
package obfuscated

@DataClassAnnotation
data class TermsAcceptanceUiState(
    val isTermsAccepted: Boolean,
    val isWithdrawalAccepted: Boolean,
    val isTermsErrorVisible: Boolean,
    val isWithdrawalErrorVisible: Boolean
)
