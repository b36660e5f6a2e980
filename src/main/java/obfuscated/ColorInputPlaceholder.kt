/*
 * Draws the text "Enter a color" at the font size of the given text style. When (changed and 0xb)
 * equals 2 and composer.u() is true, it calls composer.y() instead.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ColorInputPlaceholder(
    private val textStyle: TextStyle
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            TextBlock.text(
                "Enter a color",
                null,
                0L,
                textStyle.spanStyle.fontSize,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                6,
                65526
            )
        }
    }
}
