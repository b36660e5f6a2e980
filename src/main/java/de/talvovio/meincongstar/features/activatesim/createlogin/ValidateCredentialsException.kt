/*
 * Carries a credential-check error code, display text and a private reason.
 */
package de.talvovio.meincongstar.features.activatesim.createlogin

class ValidateCredentialsException(
    val error: ValidateCredentialsError,
    val errorText: String,
    private val errorReason: String,
) :
    Exception()
