/*
 * Wraps a ChangePasswordError, uses its errorCause as the exception message and keeps a separate
 * errorText.
 */
package de.talvovio.meincongstar.core.network.mars.changepassword

import androidx.annotation.Keep

@Keep
class ChangePasswordException(
    val error: ChangePasswordError,
    val errorText: String,
) : Exception(error.errorCause)
