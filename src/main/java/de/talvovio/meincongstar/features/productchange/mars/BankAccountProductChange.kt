/*
 * Carries the IBAN and BIC that ProductChangeRequest can send as its bankAccount.
 */
package de.talvovio.meincongstar.features.productchange.mars

data class BankAccountProductChange(
    var iban: String,
    var bic: String
)
