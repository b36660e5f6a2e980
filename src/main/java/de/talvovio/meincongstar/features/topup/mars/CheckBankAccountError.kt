/*
 * An exception with no message, cause or fields of its own.
 */
package de.talvovio.meincongstar.features.topup.mars

class CheckBankAccountError : Exception()
