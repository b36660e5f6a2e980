/*
 * Data class pairing a password state with recommendation UI data.
 */
package obfuscated

@DataClassAnnotation
data class RecommendationViewUiState(
    val state: PasswordState,
    val recommendationUiData: RecommendationUiData,
)
