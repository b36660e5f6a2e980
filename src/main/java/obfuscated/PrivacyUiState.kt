/*
 * Bundles a PrivacyState, the privacy HTML text, tracking and marketing switch models, and the
 * finish-button flag.
 */
package obfuscated

data class PrivacyUiState(
    val state: PrivacyState,
    val privacyHtml: String,
    val trackingSwitch: TextSwitchModel,
    val marketingSwitch: TextSwitchModel,
    val showFinishButton: Boolean
)
