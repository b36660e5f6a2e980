package obfuscated

/**
 * What the hotline card shows: the opening hours, one line each, and the number to call.
 */
data class HotlineCardUiState(val openingHours: List<String>, val hotlineNumber: String)
