/*
 * Credential exception whose type is the fixed TYPE_NOT_ALLOWED_ERROR string; empty companion.
 */
package obfuscated

class TypeNotAllowedError : CredentialException("androidx.credentials.TYPE_NOT_ALLOWED_ERROR") {
    companion object
}
