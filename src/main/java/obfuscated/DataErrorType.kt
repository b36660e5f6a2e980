package obfuscated

/**
 * Represents a data error type.
 */
class DataErrorType : CredentialErrorType(
    "androidx.credentials.TYPE_DATA_ERROR") {
    /**
     * Holder is empty. Only the type string passed above distinguishes this error.
     */
    companion object DataErrorTypeHolder {
    }
}
