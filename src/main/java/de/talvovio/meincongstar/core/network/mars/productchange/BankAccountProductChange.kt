/*
 * Mutable, non-null iban and bic pair; @Keep stops shrinking from removing it.
 */
package de.talvovio.meincongstar.core.network.mars.productchange

import androidx.annotation.Keep

@Keep
data class BankAccountProductChange(
    var iban: String,
    var bic: String
)
