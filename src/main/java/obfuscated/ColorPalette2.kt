/*
 * Holds four fixed colors from AppDimens.colors: grey for primary and disabled, pure white for
 * secondary and accent.
 */
package obfuscated

@DataClassAnnotation
class ColorPalette2 {
    val primaryColor = AppDimens.colors.grey
    val secondaryColor = AppDimens.colors.pureWhite
    val accentColor = AppDimens.colors.pureWhite
    val disabledColor = AppDimens.colors.grey
}
