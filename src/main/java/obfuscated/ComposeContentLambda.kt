/*
 * Draws a Surface in the theme's background colour and renders DataConsumptionConfigContent inside
 * it. Every constructor value is passed through unchanged under the same name.
 */
package obfuscated

import androidx.compose.runtime.Composable

class ComposeContentLambda(
    val state: ContentState,
    val cornerRadius: Float,
    val item: DataConsumptionWidgetConfigUiState,
    val onClick: (Any?) -> Unit,
    val spacing: Float,
    val color: Long,
    val title: String,
    val titleColor: Long,
    val subtitle: String,
    val subtitleColor: Long,
    val label: String,
    val leadingState: MutableValueState<*>,
    val trailingState: MutableValueState<*>,
    val trailingAction: MutableValueState<*>
) {
    @Composable
    operator fun invoke() {
        BorderComponents.Surface(color = ThemeProvider.colors.background) {
            // The call only builds a composable function. The trailing () runs it within the
            // Surface content, so the config content sits on that background.
            DataConsumptionConfigContent(
            state = state,
            cornerRadius = cornerRadius,
            item = item,
            onClick = onClick,
            spacing = spacing,
            color = color,
            title = title,
            titleColor = titleColor,
            subtitle = subtitle,
            subtitleColor = subtitleColor,
            label = label,
            leadingState = leadingState,
            trailingState = trailingState,
            trailingAction = trailingAction
             )()
        }
    }
}
