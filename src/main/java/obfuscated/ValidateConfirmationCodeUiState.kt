package obfuscated

import de.talvovio.meincongstar.core.ui.components.ContentState

/**
 * What the confirmation code validation screen shows: its dialog or progress, title and subtitle,
 * the sentence naming where the code went, the code typed so far, the seconds until another code
 * may be requested (null: none runs) and the error under the code (null: none).
 */
data class ValidateConfirmationCodeUiState(
    val dialogState: ContentState,
    val title: String,
    val subtitle: String?,
    val countdownTarget: String,
    val confirmationCode: String,
    val countdown: Int?,
    val errorMessage: String?,
)
