/*
 * Mutable holder for bank account details. Each field is nullable and defaults to null.
 */
package de.talvovio.meincongstar.features.main.mars

data class BankAccountDto(
    var iban: String? = null,
    var bic: String? = null,
    var legila: LegilaType? = null,
    var mandate: String? = null
)
