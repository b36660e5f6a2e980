/*
 * Defines a credential error type that carries the invalid-character type string.
 */
package obfuscated

class InvalidCharacterError : CredentialErrorType {
    constructor() : super("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR")

    companion object {
    }
}
