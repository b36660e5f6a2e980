/*
 * Holds five color values, each read once from the shared theme when an instance is constructed;
 * primary, secondary and tertiary take the same theme entry, while surface and background take two
 * other entries.
 */
package obfuscated

@DataClassAnnotation
class ColorDefaults3 {
    val primaryColor: Long
    val secondaryColor: Long
    val tertiaryColor: Long
    val surfaceColor: Long
    val backgroundColor: Long

    /**
     * Values are fixed at construction, so later changes to the theme do not reach an existing
     * instance.
     */
    init {
        val theme = AppDimens.theme
        primaryColor = theme.whiteRgb
        secondaryColor = theme.whiteRgb
        tertiaryColor = theme.whiteRgb
        surfaceColor = theme.darkBlue
        backgroundColor = theme.pureWhite
    }
}
