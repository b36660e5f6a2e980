/*
 * Pairs an msisdn with its puk as one request body for SIM validation.
 */
package de.talvovio.meincongstar.core.network.mars.validatesim

import androidx.annotation.Keep

@Keep
data class ValidateSimRequest(
    val msisdn: String,
    val puk: String
)
