/*
 * Carries the IBAN for a bank-account change. The field is nullable.
 */
package de.talvovio.meincongstar.features.changebankaccount.mars

data class ChangeBankAccountRequest(val iban: String?)
