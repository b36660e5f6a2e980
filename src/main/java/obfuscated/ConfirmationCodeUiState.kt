package obfuscated

import de.talvovio.meincongstar.core.ui.components.ContentState

/**
 * What the SIM card booking's code request screen shows: its progress or error dialog, the
 * contract's formatted msisdn and the seconds until another code may be requested (null: none).
 */
data class ConfirmationCodeUiState(
    val progress: ContentState,
    val msisdn: String,
    val countdown: Int?,
)
