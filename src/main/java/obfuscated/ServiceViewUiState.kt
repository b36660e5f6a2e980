/*
 * Immutable screen state: service links, hotline card visibility, feedback dialog visibility and
 * dialog buttons.
 */
package obfuscated

@DataClassAnnotation
data class ServiceViewUiState(
    val urlItems: List<ExternalServiceItem>,
    val isHotlineCardVisible: Boolean,
    val isAppFeedbackDialogVisible: Boolean,
    val dialogItems: List<AppFeedbackButton>
)
