/*
 * A top-up response that holds a single message string.
 */
package de.talvovio.meincongstar.features.topup.mars

data class TopUpResponse(val message: String)
