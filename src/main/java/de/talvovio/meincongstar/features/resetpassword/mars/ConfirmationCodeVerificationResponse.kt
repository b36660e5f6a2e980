/*
 * Result of checking a confirmation code; valid defaults to false and may also be null.
 */
package de.talvovio.meincongstar.features.resetpassword.mars

data class ConfirmationCodeVerificationResponse(
  val valid: Boolean? = false
)
