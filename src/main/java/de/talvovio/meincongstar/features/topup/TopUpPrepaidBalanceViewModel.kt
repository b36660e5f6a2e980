/*
 * Refreshes the prepaid balance by calling refreshBalance with false.
 */
package de.talvovio.meincongstar.features.topup

internal suspend fun TopUpPrepaidBalanceViewModel.triggerRefresh() {
    refreshBalance(false)
}
