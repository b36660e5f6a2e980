/*
 * Request data for setting a new password with a token; msisdn defaults to an empty string.
 */
package de.talvovio.meincongstar.features.resetpassword.mars

data class SetPasswordRequest(
  val type: String,
  val token: String,
  val password: String,
  val msisdn: String? = "",
)
