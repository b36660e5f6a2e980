/*
 * Switch token set: dp sizes, color roles and opacity factors, with several roles aliasing others.
 */
package obfuscated

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@DataClassAnnotation
@GeneratedMarker
object SwitchDefaults2 {
    val borderWidth: Dp = 6.0.dp

    public val primaryColor: ColorRole = ColorRole.Primary

    public val onSurfaceColor: ColorRole = ColorRole.OnSurface

    public final val disabledAlpha: Float = 0.38f

    /**
     * Chain runs from onSurfaceColor to disabledOnSurface to disabledThumbColor; properties
     * initialize top-down, so each source must stay above its alias.
     */
    public val disabledOnSurface: ColorRole = onSurfaceColor

    public final val disabledTrackAlpha: Float = 0.38f

    public val disabledThumbColor: ColorRole = disabledOnSurface

    public final val disabledTrackOpacity: Float = 0.12f

    public val thumbColor: ColorRole = primaryColor

    public val trackWidth: Dp = 44.0.dp

    public val trackShape: CornerShape = CornerShape.CornerFull

    public val trackInset: Dp = 4.0.dp

    public val trackColor: ColorRole = ColorRole.SecondaryContainer

    public val thumbSize: Dp = 16.0.dp

    /**
     * Reuses trackInset, so the thumb and track insets are both 4 dp.
     */
    public val thumbInset: Dp = trackInset
}
