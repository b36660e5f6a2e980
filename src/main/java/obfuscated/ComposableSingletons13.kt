/*
 * Holds one composable lambda that draws the fixed text "Hex" through TextBlock.text. HexLambda
 * wraps the shared HexTextContent instance in a ComposeLayout with a constant integer key.
 */
package obfuscated

import androidx.compose.runtime.Composer

object ComposableSingletons13 {

    internal class HexTextContent : ArityLambda<Unit>(2), TwoArgFunction<Composer, Int, Unit> {
        override fun invoke(composer: Composer, int: Int) {
            // composer.u is called only when int masked with 0xb gives 2. For example, int 6 masks
            // to 2 and calls it, while int 3 masks to 3 and goes straight to TextBlock.text.
            if ((int and 0xb) == 2 && composer.u()) {
                composer.y()
            } else {
                TextBlock.text(
                    "Hex", null, ColorTint.defaultTint, 0L, null, 0L, null, 0L, 0, false, 0, null, null,
                    composer, 390, 65530,
                )
            }
        }

        companion object {
            @JvmField
            val INSTANCE = HexTextContent()
        }
    }

    @JvmField
    val HexLambda: ComposeLayout = ComposeLayout(-1145822033, HexTextContent.INSTANCE, false)

}
