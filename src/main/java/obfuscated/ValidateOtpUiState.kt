/*
 * Data class holding the dialog content state plus nullable seconds left, description, code and
 * error text.
 */
package obfuscated

import de.talvovio.meincongstar.core.ui.components.ContentState

@AnnotationC
data class ValidateOtpUiState(
    val dialog: ContentState,
    val secondsLeft: Int?,
    val description: String?,
    val code: String?,
    val error: String?
)
