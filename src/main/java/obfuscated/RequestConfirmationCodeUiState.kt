package obfuscated

import de.talvovio.meincongstar.core.ui.components.ContentState

/**
 * What the confirmation code request screen shows: its dialog or progress, the msisdn or email
 * the code goes to, the explanation, the toolbar title and the seconds until another code may be
 * requested (null: no countdown runs).
 */
data class RequestConfirmationCodeUiState(
    val dialogState: ContentState,
    val msisdn: String?,
    val email: String?,
    val explanation: String,
    val toolbarTitle: String,
    val countdown: Int?,
)
