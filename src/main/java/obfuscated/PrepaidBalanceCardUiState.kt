/*
 * Immutable UI state: whether the card is shown, plus a nullable result state.
 */
package obfuscated

public data class PrepaidBalanceCardUiState(
    val cardIsVisible: Boolean,
    val dataState: ResultState?
)
