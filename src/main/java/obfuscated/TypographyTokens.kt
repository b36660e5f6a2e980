/*
 * Singleton exposing five TypeScale text styles under matching names, each read once when the
 * object initializes.
 */
package obfuscated

@DataClassAnnotation
object TypographyTokens {
    val titleLarge =
        TypeScale.titleLarge

    val bodyMedium =
        TypeScale.bodyMedium

    val labelSmall =
        TypeScale.labelSmall

    val titleSmall =
        TypeScale.titleSmall

    val bodyLarge =
        TypeScale.bodyLarge
}
