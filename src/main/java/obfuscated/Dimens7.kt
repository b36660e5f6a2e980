/*
 * Holds five fixed Dp sizes as read-only properties, from none at 0 up to extraLarge at 8.
 */
package obfuscated

import androidx.compose.ui.unit.Dp

@AnnotationD
@AnnotationC
public object Dimens7 {
    public val none: Dp = Dp(value = 0F)
    public val small: Dp = Dp(value = 1F)
    public val medium: Dp = Dp(value = 3F)
    public val large: Dp = Dp(value = 6F)
    public val extraLarge: Dp = Dp(value = 8F)
}
