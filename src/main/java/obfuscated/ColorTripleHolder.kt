/*
 * Holds three fixed app colors: pure white, light grey and light blue.
 */
package obfuscated

@DataClassAnnotation
class ColorTripleHolder {
    val primary: Long = AppDimens.colors.pureWhite
    val secondary: Long = AppDimens.colors.lightGrey
    val tertiary: Long = AppDimens.colors.lightBlue
}
