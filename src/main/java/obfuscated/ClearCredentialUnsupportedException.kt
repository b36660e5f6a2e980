/*
 * A ClearCredentialException subclass that always passes one fixed type string, plus an optional
 * message that defaults to null.
 */
package obfuscated

class ClearCredentialUnsupportedException @JvmOverloads constructor(
    errorMessage: String? = null
) : ClearCredentialException(
    TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION,
    errorMessage
) {
    companion object {
        internal const val TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION =
            "androidx.credentials.TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION"
    }
}
