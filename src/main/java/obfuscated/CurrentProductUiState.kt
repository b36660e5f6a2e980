package obfuscated

/**
 * Hint and recurring price may be null; descriptions is untyped.
 */
@DataClassAnnotation
data class CurrentProductUiState(val isPartnerCardHintVisible: Boolean, val descriptions: List<*>, val hint: PriceHint?, val recurringPrice: RecurringPrice?)
