/*
 * Holds the title and body text styles read from AppDimens.typography when constructed.
 */
package obfuscated

@DataClassAnnotation
class PriceTextStyles {
    val titleStyle = AppDimens.typography.titleStyle
    val bodyStyle = AppDimens.typography.bodyStyle
}
