/*
 * Holds an IBAN and BIC and passes both unchanged, nulls included, into ValidatedIban.
 */
package de.talvovio.meincongstar.core.network.mars.bankaccount

import androidx.annotation.Keep
import obfuscated.ValidatedIban

@Keep
data class ValidatedIbanDto(
    var iban: String? = null,
    var bic: String? = null,
) {
    fun toDomainModel() = ValidatedIban(iban, bic)
}
