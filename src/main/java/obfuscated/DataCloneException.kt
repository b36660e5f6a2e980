/*
 * A credential exception whose type is always the fixed data clone error string.
 */
package obfuscated

class DataCloneException : TypedCredentialException(TYPE_DATA_CLONE_ERROR) {

    companion object ErrorTypeHolder {
        const val TYPE_DATA_CLONE_ERROR = "androidx.credentials.TYPE_DATA_CLONE_ERROR"
    }
}
