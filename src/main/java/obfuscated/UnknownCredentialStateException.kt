/*
 * Exception whose type string is fixed to the unknown type. The message defaults to null.
 */
package obfuscated

public class UnknownCredentialStateException @JvmOverloads constructor(
	message: String? = null
) : ClearCredentialStateException(
	"android.credentials.ClearCredentialStateException.TYPE_UNKNOWN",
	message
) {
	public companion object
}
