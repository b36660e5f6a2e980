/*
 * Clear-credential exception that always passes the same interrupted type string and null.
 */
package obfuscated

class ClearCredentialInterruptedException @PublicConstructor constructor() :
    ClearCredentialException("androidx.credentials.TYPE_CLEAR_CREDENTIAL_INTERRUPTED_EXCEPTION", null) {
    internal companion object
}
