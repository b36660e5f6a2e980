/*
 * Defines a credential error whose type string is fixed by its constructor.
 */
package obfuscated

class CredentialOperationError : CredentialError("androidx.credentials.TYPE_OPERATION_ERROR") {
    companion object
}
