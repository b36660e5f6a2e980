/*
 * Exception that passes the TYPE_VERSION_ERROR identifier string to CredentialTypedException, with
 * an empty companion.
 */
package obfuscated

class TypeVersionError : CredentialTypedException("androidx.credentials.TYPE_VERSION_ERROR") {
    companion object
}
