/*
 * Error type whose type string is the credentials network error constant.
 */
package obfuscated

class NetworkErrorType : BaseErrorType(TYPE_NETWORK_ERROR) {
    companion object {
        private const val TYPE_NETWORK_ERROR = "androidx.credentials.TYPE_NETWORK_ERROR"
    }
}
