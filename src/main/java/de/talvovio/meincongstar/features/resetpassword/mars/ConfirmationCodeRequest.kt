/*
 * Request data for a confirmation code of the given type; the msisdn and the customer number both
 * default to empty strings.
 */
package de.talvovio.meincongstar.features.resetpassword.mars

data class ConfirmationCodeRequest(
  val type: ConfirmationCodeRequestType,
  val msisdn: String? = "",
  val customerNumber: String? = ""
)
