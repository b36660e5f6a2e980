/*
 * Screen state pairing a password state with an optional attachment source and an expansion flag.
 */
package obfuscated

@DataClassAnnotation
data class PostBoxDetailUiState(
    val state: PasswordState,
    val data: PostBoxAttachmentSource?,
    val attachmentsExpanded: Boolean
)
