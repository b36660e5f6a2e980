/*
 * Fixed set of theme colours held as Long values, most of them read from AppTheme.colors at
 * construction.
 */
package obfuscated

@DataClassAnnotation
class ThemeColors2 {
    val primaryColor: Long = ColorValue.defaultColor
    /**
     * The secondary colour mirrors the primary colour.
     */
    val secondaryColor: Long = primaryColor
    val surfaceColor: Long = AppTheme.colors.lightBlue
    val onSurfaceColor: Long = AppTheme.colors.teal
    val errorColor: Long = AppTheme.colors.grey
    val outlineColor: Long = AppTheme.colors.teal
    val dividerColor: Long = AppTheme.colors.pureWhite
}
