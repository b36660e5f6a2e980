package obfuscated

import androidx.compose.runtime.Composable

/**
 * Renders the activation content inside a ColorSelector with the same padding on all sides.
 */
internal class ScreenContentLambda2(
    val model: ActivationState,
    val onEvent: (Any?) -> Unit
) {
    @Composable
    fun Content() {
        // One spacing value feeds all four edges, so changing contentPadding changes every side at
        // once.
        val padding = AppDimens.spacing.contentPadding
        val edgePadding = EdgePadding(padding, padding, padding, padding)
        ColorSelectorComposables.ColorSelector(contentPadding = edgePadding) {
            ActivationContentComposable(model, onEvent)
        }
    }
}
