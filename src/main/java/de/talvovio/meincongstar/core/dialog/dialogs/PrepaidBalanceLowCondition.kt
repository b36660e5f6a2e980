/*
 * Checks the prepaid low-balance flag against the contract end date, using the given clock for
 * today.
 */
package de.talvovio.meincongstar.core.dialog.dialogs

import java.time.Clock
import java.time.LocalDate
import obfuscated.BalanceState
import obfuscated.ContractDetails

internal suspend fun isPrepaidBalanceLow(
    contract: ContractDetails?,
    balance: BalanceState?,
    clock: Clock,
): Boolean {
    if (balance?.prepaid?.lowBalance == true) {
        val today = LocalDate.now(clock)
        val endDate = contract?.endDate?.plusDays(9L)
        // End date day 1 plus nine gives day 10, and isAfter is true only from day 11; a missing
        // end date gives false.
        return endDate != null && today.isAfter(endDate)
    }
    return false
}
