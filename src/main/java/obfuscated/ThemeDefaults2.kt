/*
 * Holds three colors read from AppDimens.colors; primary and tertiary are both pureWhite.
 */
package obfuscated

@DataClassAnnotation
class ThemeDefaults2 {
    val primaryColor: ColorValue = AppDimens.colors.pureWhite
    val secondaryColor: ColorValue = AppDimens.colors.grey
    val tertiaryColor: ColorValue = AppDimens.colors.pureWhite
}
