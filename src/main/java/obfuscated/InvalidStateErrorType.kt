/*
 * Credential error type carrying the invalid-state type string, with an empty companion.
 */
package obfuscated

class InvalidStateErrorType :
    CredentialErrorType(
        typeValue = "androidx.credentials.TYPE_INVALID_STATE_ERROR",
    ) {
    companion object
}
