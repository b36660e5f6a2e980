package obfuscated

/**
 * Exception thrown when a requested modification is not allowed.
 */
public class NoModificationAllowedException : CredentialError(
    "androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR"
) {
    /**
     * An empty companion object lets extension functions be declared on the class name.
     */
    public companion object
}
