/*
 * Holds the old and new password strings as plain values.
 */
package de.talvovio.meincongstar.features.changepassword.mars

data class ChangePasswordRequest(
    val oldPassword: String,
    val newPassword: String
)
