/*
 * Credential error whose type string is the TYPE_OPT_OUT_ERROR constant, passed to the
 * CredentialError constructor.
 */
package obfuscated

class OptOutError : CredentialError(TYPE_OPT_OUT_ERROR) {

    companion object {
        private const val TYPE_OPT_OUT_ERROR = "androidx.credentials.TYPE_OPT_OUT_ERROR"
    }
}
