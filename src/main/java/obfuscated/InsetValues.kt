/*
 * Holds two values read from AppDimens.colors when each instance is constructed.
 */
package obfuscated

@DataClassAnnotation
class InsetValues {

    val topInset = AppDimens.colors.darkBlue
    val bottomInset = AppDimens.colors.lightBlue
}
