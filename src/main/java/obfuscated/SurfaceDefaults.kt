/*
 * Surface token set: color roles, a 64 dp height and a title style.
 */
package obfuscated

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@DataClassAnnotation
@GeneratedMarker
public object SurfaceDefaults {
    public val containerColor: ColorRole = ColorRole.Surface
    public val height: Dp = 64.0.dp

    public val surfaceContainerColor: ColorRole = ColorRole.SurfaceContainer

    public val contentColor: ColorRole = ColorRole.OnSurface
    public val titleStyle: EY8 = EY8.TitleLarge

    /**
     * Aliases contentColor. Object properties initialize top-down, so the source must stay
     * declared above.
     */
    public val iconColor: ColorRole = contentColor
    public val variantColor: ColorRole = ColorRole.OnSurfaceVariant
}
