/*
 * Holds two fixed colors from the app colors: pure white and orange.
 */
package obfuscated

@DataClassAnnotation
class ColorPairHolder {
    val primary: Long = AppDimens.colors.pureWhite
    val secondary: Long = AppDimens.colors.orange
}
