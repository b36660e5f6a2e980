/*
 * Composable body that, unless it can skip, remembers a ValueChangeLambda for value and state. It
 * passes that lambda and value to ValueContent.Layout, together with inner content built from
 * model, controller and style.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

@StableMarker
internal class ValueContentLambda(
    val value: Float,
    val state: MutableState<*>,
    val model: ContentModel,
    val controller: ContentController,
    val style: ContentStyle,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits masked by 0xb equal 2 and the composer is skipping, the whole body
        // is skipped.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.O(194151212)
            val invalid = composer.changed(value)
            var onValueChange = composer.rememberedValue()
            // Rebuilt when value changed or nothing was remembered yet (Composer.Empty), so the
            // callback is recreated whenever value changes.
            if (invalid || onValueChange === Composer.Empty) {
                onValueChange = ValueChangeLambda(value, state, 0)
                composer.updateRememberedValue(onValueChange)
            }
            composer.G()
            ValueContent.Layout(value, onValueChange as Function1<*, *>, H81.c(80599419, composer, InnerContentLambda(model, controller, style)), composer, 384)
        }
    }
}
