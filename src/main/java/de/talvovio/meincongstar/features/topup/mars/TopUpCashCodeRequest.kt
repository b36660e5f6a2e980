/*
 * A request body that pairs a msisdn with a cashcode, both as plain strings.
 */
package de.talvovio.meincongstar.features.topup.mars

data class TopUpCashCodeRequest(
        val msisdn: String,
        val cashcode: String
)
