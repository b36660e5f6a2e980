/*
 * Names three balance contingent kinds, kept intact from code shrinking by @Keep.
 */
package de.talvovio.meincongstar.core.domain.balance

import androidx.annotation.Keep

@Keep
enum class BalanceContingentType {
    PAY_PER_UNIT,
    FLATRATE,
    CONTINGENT
}
