/*
 * Composable lambda that draws a horizontally padded, bordered dropdown menu filled with the given
 * items. It reports selections through onSelected and dismissal through onClick.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@ClassMarker
internal class DropdownMenuSurface(
    val horizontalPadding: Float,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val items: ArrayList<*>,
    val elevation: Float,
    val onSelected: Function1<*, *>,
    val selectedLabel: String) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body when the change flags show nothing relevant and the composer is
        // skipping.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.o0.r(Modifier, horizontalPadding)
            val borderColor = AppTheme.colors(composer).borderColor()
            val shape = MenuShapes.Default
            // A border of width 1 in the theme's border color and a background from a color
            // resource share one default menu shape.
            val menuModifier = androidx.compose.foundation.g.b(
                outlineBorder(modifier, 1, borderColor, shape),
                colorFromResource(de.talvovio.meincongstar.R.color.widget_config_drop_down_background, composer),
                shape
            )
            // Packed menu offset: x = 0, y = -1.
            val offset = (0f.toRawBits().toLong() shl 32) or ((-1f).toRawBits().toLong() and 0xffffffffL)
            // The dismiss lambda is remembered inside this group. It is rebuilt only when onClick
            // changes or nothing is stored yet, so recompositions reuse one instance.
            composer.O(1154559291)
            val dismiss = onClick
            val dismissChanged = composer.N(dismiss)
            var remembered = composer.rememberedValue()
            if (dismissChanged || remembered === Composer.Empty) {
                remembered = DispatchingLambda(7, dismiss)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismissRequest = remembered as () -> Unit
            composer.G()
            val content = ComposableLambdas.remembered(
                78943185,
                composer,
                DropdownItems(items, elevation, onSelected, selectedLabel)
            )
            // The offset travels as one Long, with x's float bits in the high 32 bits and y's in
            // the low 32.
            dropdownMenu(enabled, onDismissRequest, menuModifier, offset, null, null, content, composer, 1575936)
        }
    }
}
