/*
 * A CredentialError whose type string is androidx.credentials.TYPE_NOT_FOUND_ERROR.
 */
package obfuscated

class TypeNotFoundError : CredentialError("androidx.credentials.TYPE_NOT_FOUND_ERROR") {
    companion object
}
