package obfuscated

/**
 * A null deferButtonText means no defer choice is given.
 */
@SourceMarker
/**
 * UI state model of the survey invite.
 */
public data class SurveyInviteUiState(
    /** Title text */
    val titleText: String,
    /** Subtitle text */
    val subtitleText: String,
    /** Text of Call-To-Action button to make user provide feedback. */
    val provideFeedbackButtonText: String,
    /** Text of button to decline participating in survey */
    val declineButtonText: String,
    /** Text of button to ask again later */
    val deferButtonText: String?,
)
