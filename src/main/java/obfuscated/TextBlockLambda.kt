/*
 * Composable body that scales the library typography's style by the captured factor and renders
 * the text through MeasuredTextLayer. The content lambda is remembered and built from the text,
 * value, hint, scaled style, colors and enabled flag.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class TextBlockLambda(
    private val scale: Float,
    private val text: String,
    private val value: String,
    private val hint: String,
    private val colors: TextBlockColors,
    private val enabled: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposition is skipped only when the change flags masked with 0xb equal 2 and the
        // composer permits skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val config = LibTypography.config
            val scaledConfig = TextStyleScaling.scale(
                config.style,
                config.scaling,
                scale
            )
            val content = ComposableLambdas.createRemembered(
                2039898437,
                composer,
                ContentLambda(text, value, hint, scaledConfig, scale, colors, enabled)
            )
            MeasuredTextLayer(
                text,
                config.style,
                content,
                composer,
                432
            )
        }
    }
}
