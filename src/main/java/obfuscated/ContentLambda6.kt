/*
 * Composable lambda that renders the widget config content from the captured uiState and onEvent.
 */
package obfuscated

import androidx.compose.runtime.Composer

/**
 * Lambda wrapper for widget config content Composable.
 */
private class ContentLambda6(
    private val uiState: DataConsumptionWidgetConfigUiState,
    private val onEvent: (DataConsumptionWidgetConfigUiEvent) -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the masked change flags equal 2 and the composer allows skipping, this group is
        // skipped instead of rendering again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DataConsumptionWidgetContent.WidgetConfigContent(uiState, onEvent, composer, 8)
        }
    }
}
