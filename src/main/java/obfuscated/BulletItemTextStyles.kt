/*
 * Holds two text styles that default to the theme's description and secondary typography.
 */
package obfuscated

@DataClassAnnotation
data class BulletItemTextStyles(
    val descriptionStyle: AppTextStyle = AppDimens.typography.descriptionText,
    val additionalDescriptionStyle: AppTextStyle = AppDimens.typography.secondaryText
)
