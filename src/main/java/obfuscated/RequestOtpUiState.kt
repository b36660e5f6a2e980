package obfuscated

import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.features.otp.OtpConfig

/**
 * The code request step: its dialog or progress state, the explanation, the addresses a code can
 * go to, and the seconds until another may be requested (null: none running).
 */
@AnnotationC
data class RequestOtpUiState(
    val dismissState: ContentState,
    val explanation: String,
    val targets: List<OtpConfig>,
    val remainingSeconds: Int?
)
