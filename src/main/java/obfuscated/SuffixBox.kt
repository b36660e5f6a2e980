package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Builds the suffix slot: [suffix] inside a box whose graphics layer is driven by [prefixSuffixAlpha].
 */
internal fun suffixBox(
    prefixSuffixAlpha: StateValue<Float>,
    suffixColor: Long,
    bodyLarge: TypeStyle,
    suffix: @Composable () -> Unit,
): @Composable () -> Unit = {
    Box(Modifier.graphicsLayer(remember(prefixSuffixAlpha) { PrefixSuffixAlphaLayer(prefixSuffixAlpha) })) {
        // The layer is remembered per alpha state, so it is rebuilt only when that state object
        // changes. The suffix is drawn with suffixColor and bodyLarge.
        ProvideColorAndStyle(suffixColor, bodyLarge, suffix)
    }
}
