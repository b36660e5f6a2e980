/*
 * Holds immutable password-change inputs together with an optional reference and optional error
 * information.
 */
package obfuscated

@ModelMarker
class PasswordChangeInput(
    val state: PasswordState,
    val reference: String?,
    val oldPassword: String,
    val newPasswordOriginally: String,
    val extra: ErrorInfo?
)
