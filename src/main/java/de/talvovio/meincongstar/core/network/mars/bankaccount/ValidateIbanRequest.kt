/*
 * Wraps one nullable IBAN string for validation, defaulting to null when omitted.
 */
package de.talvovio.meincongstar.core.network.mars.bankaccount

import androidx.annotation.Keep

@Keep
data class ValidateIbanRequest(
    var iban: String? = null,
)
