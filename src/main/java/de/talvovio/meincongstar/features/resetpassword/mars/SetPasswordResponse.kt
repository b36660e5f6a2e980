/*
 * Reply after a password is set; both fields may be null and default to empty strings.
 */
package de.talvovio.meincongstar.features.resetpassword.mars

data class SetPasswordResponse(
  val message: String? = "",
  val userName: String? = ""
)
