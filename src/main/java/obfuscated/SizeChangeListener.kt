/*
 * When the disposable effect ends, this reports the size source's current width and height, in
 * that order, to the callback as ActionData.
 */
package obfuscated

import androidx.compose.runtime.DisposableEffectResult

@IdentifierWrapper
internal class SizeChangeListener(
    val onSizeChanged: (ActionData) -> Unit,
    val sizeSource: SizeSource
) : DisposableEffectResult {
    override fun dispose() {
        onSizeChanged(ActionData(sizeSource.width(), sizeSource.height()))
    }
}
