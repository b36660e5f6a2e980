/*
 * Signals an invalid IBAN as an exception that carries no message and no cause.
 */
package de.talvovio.meincongstar.core.network.mars.bankaccount

import androidx.annotation.Keep

@Keep
class InvalidIbanError : Exception()
