package obfuscated

/**
 * What the current product card shows (CurrentProductCard reads these names): the partner card
 * label, the product's bullet points, an optional info hint and the optional recurring price.
 */
@DataClassAnnotation
data class CurrentProductUiState(val showPartnerCardHint: Boolean, val bulletPoints: List<String>, val infoHint: String?, val tariffInfo: CurrentProductPrice?)
