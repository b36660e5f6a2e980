/*
 * Fixed theme values: two float sizes and several color roles, where the on-surface color reuses
 * the same role as the default text color.
 */
package obfuscated

@YX7
object AppThemeTokens {
    @JvmField
    val iconSize = 20f
    @JvmField
    val colorPrimary = ColorRole.Primary
    @JvmField
    val largeSize = 40f
    @JvmField
    val colorDefaultText = ColorRole.OnSurface
    @JvmField
    val colorOnSurface = colorDefaultText
    @JvmField
    val colorOnSurfaceVariant = ColorRole.OnSurfaceVariant
}
