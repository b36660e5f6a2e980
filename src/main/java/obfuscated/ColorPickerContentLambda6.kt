/*
 * Stores every argument of a ColorPicker call and replays them when invoked, so the call can be
 * handed around as a composable lambda object. invoke forwards the stored values unchanged and in
 * their original order.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ColorPickerContentLambda6(private val modifier: Modifier,
                                         private val enabled: Boolean,
                                         private val thumbnailSize: Float,
                                         private val thumbnailZoom: Int,
                                         private val screenRefreshPolicy: TouchPhase,
                                         private val content: @Composable (() -> Unit),
                                         private val delayBeforeCapture: Long,
                                         private val onColorChange: (UiState) -> Unit) : LambdaBase<Unit>(2) {
    /**
     * Each call composes ColorPicker with the same captured values, so changing any of them takes
     * a new instance.
     */
    @Composable
    operator fun invoke() {
        ColorPicker(
            this.modifier,
            this.enabled,
            this.thumbnailSize,
            this.thumbnailZoom,
            this.screenRefreshPolicy,
            this.content,
            this.delayBeforeCapture,
            this.onColorChange
        )
    }
}
