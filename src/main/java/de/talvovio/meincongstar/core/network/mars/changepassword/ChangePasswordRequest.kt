/*
 * Pairs the current password with the new password for a change.
 */
package de.talvovio.meincongstar.core.network.mars.changepassword

import androidx.annotation.Keep

@Keep
data class ChangePasswordRequest(
    val oldPassword: String,
    val newPassword: String
)
