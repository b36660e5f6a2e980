package obfuscated

import androidx.compose.ui.graphics.g

/**
 * Applies the prefix/suffix alpha value to the graphics layer
 */
internal class PrefixSuffixAlphaApplier(
    internal val prefixSuffixAlpha: ComposeState<Float>
) : FunctionLambda<Unit>(1), Function1<g, Unit> {
    override fun invoke(graphicsLayer: g) {
        // Reads the state on each invocation, so the layer follows later alpha changes.
        graphicsLayer.d(prefixSuffixAlpha.value)
    }
}
