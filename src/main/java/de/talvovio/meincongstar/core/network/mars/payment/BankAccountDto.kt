/*
 * Mutable holder for iban, bic and mandate strings, each nullable and defaulting to null.
 */
package de.talvovio.meincongstar.core.network.mars.payment

import androidx.annotation.Keep

@Keep
data class BankAccountDto(
    var iban: String? = null,
    var bic: String? = null,
    var mandate: String? = null,
)
