/*
 * Wraps an msisdn, which stays null when it is not set.
 */
package de.talvovio.meincongstar.core.network.mars.consumption

import androidx.annotation.Keep

@Keep
data class Customer(
  val msisdn: String? = null
)
