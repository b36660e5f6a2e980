/*
 * Holds an IBAN and a BIC as mutable fields, kept through code shrinking by @Keep.
 */
package de.talvovio.meincongstar.features.productchange.data.mars

import androidx.annotation.Keep

@Keep
data class BankAccountProductChange(
    var iban: String,
    var bic: String,
)
