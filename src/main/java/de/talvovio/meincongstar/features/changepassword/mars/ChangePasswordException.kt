/*
 * Carries a ChangePasswordError and an errorText, using the error's cause string as the exception
 * message.
 */
package de.talvovio.meincongstar.features.changepassword.mars

class ChangePasswordException(
    val error: ChangePasswordError,
    val errorText: String
) : Exception(error.errorCause)
