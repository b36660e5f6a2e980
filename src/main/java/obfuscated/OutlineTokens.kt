/*
 * Holds outline style constants: the outline-variant color scheme key and a border width of 1 dp.
 */
package obfuscated

import androidx.compose.ui.unit.dp

@IdentifierWrapper
@ObfDont
internal object OutlineTokens {
    val outlineVariantColor = ColorSchemeKey.OutlineVariant
    val borderWidth = 1.0.dp
}
