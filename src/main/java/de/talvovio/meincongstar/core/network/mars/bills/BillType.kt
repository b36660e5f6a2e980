/*
 * Enumerates five bill kinds; the companion object declares no members.
 */
package de.talvovio.meincongstar.core.network.mars.bills

import androidx.annotation.Keep

@Keep
enum class BillType {
    MONTHLY_INVOICE, ITEMIZED_STATEMENT, ONE_TIME_INVOICE, TOTAL_INVOICE, UNKNOWN;

    companion object
}
