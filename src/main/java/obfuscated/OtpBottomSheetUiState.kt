/*
 * Holds the bottom sheet's only state, the current OtpStep.
 */
package obfuscated

@DataClassAnnotation
data class OtpBottomSheetUiState(
    val currentStep: OtpStep
)
