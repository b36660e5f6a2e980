/*
 * A response carrying the balance as a string, which is not parsed into a number.
 */
package de.talvovio.meincongstar.features.topup.mars

data class TopUpCashCodeResponse(
        val balance: String
)
