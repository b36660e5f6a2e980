/*
 * Delegates to refreshBalance with false and does nothing else.
 */
package obfuscated

suspend fun TopUpPrepaidBalanceViewModel.triggerRefresh() {
    refreshBalance(false)
}
