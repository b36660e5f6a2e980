/*
 * Captures the primary, secondary and tertiary color values from AppTheme.colors once, at
 * construction time.
 */
package obfuscated

@DataClassAnnotation2
class ThemeColorSnapshot() {
    val primaryColor: Long
    val secondaryColor: Long
    val tertiaryColor: Long

    init {
        val colors = AppTheme.colors
        primaryColor = colors.primary
        secondaryColor = colors.secondary
        tertiaryColor = colors.tertiary
    }
}
