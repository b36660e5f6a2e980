/*
 * Holds the new IBAN and a BIC, which may be null.
 */
package de.talvovio.meincongstar.core.network.mars.changebankaccount

import androidx.annotation.Keep

@Keep
data class SetPaymentInformationRequest(
    val iban: String,
    val bic: String?,
)
