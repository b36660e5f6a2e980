/*
 * Carries a nullable account, IBAN and BIC, each mutable and defaulting to null.
 */
package de.talvovio.meincongstar.features.bankaccount.mars

class BankAccountValidationRequest @JvmOverloads constructor(var account: String? = null,
                                   var iban: String? = null,
                                   var bic: String? = null)
