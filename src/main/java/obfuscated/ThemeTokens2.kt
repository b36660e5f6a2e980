/*
 * Exposes the default slider dimensions, token style and token set, read once when the object is
 * initialized.
 */
package obfuscated

object ThemeTokens2 {
    val sliderDimensions: SliderDimensionsHolder = SliderDimensionsHolder.defaultDimensions

    val tokenStyle: TokenStyle = TokenStyle.defaultStyle

    val tokenSet: TokenSet = TokenSet.defaultSet
}
