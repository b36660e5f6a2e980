package obfuscated

/**
 * An exception type thrown when a credential retrieval operation is canceled by the user.
 */
public class GetCredentialUserCanceledException @JvmOverloads constructor(
  message: String? = null,
) : TypedException("android.credentials.GetCredentialException.TYPE_USER_CANCELED", message) {
  /**
   * Empty companion kept for static-style access.
   */
  public companion object
}
