/*
 * Compose body that draws a text field container from the captured enabled, error, interaction
 * source, colors and shape values. It uses the default leading and trailing parts.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Composable lambda that draws the text field container.
private class TextFieldContentLambda2(
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: InteractionTracker,
    private val colors: AppearanceAnnotation,
    private val shape: FieldShape,
) : LambdaBase<Unit>(2), BinaryFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedSlot: Int) {
        // Only the lowest two bits are checked; the value 2 together with a skipping composer
        // means the previous output can be kept.
        if ((changedSlot and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The bare Modifier is passed, so this call adds no size or padding of its own.
            TextFieldComposables.containerBox(
                enabled,
                isError,
                interactionSource,
                Modifier,
                colors,
                shape,
                TextFieldComposables.defaultLeading,
                TextFieldComposables.defaultTrailing,
                composer,
                114822144,
                0
            )
        }
    }
}
