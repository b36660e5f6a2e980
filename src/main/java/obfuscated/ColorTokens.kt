/*
 * Maps colors of a ColorScheme to their paired colors and to ColorRole values, tints colors.p by
 * elevation, and builds a default scheme from ColorLightTokens. The composable helpers get the
 * scheme from ColorSchemeProvider.colors() or composition locals and pass it to the plain lookups
 * resolveRoleColor and colorForToken, which keep no state. Lookups compare Color values, so a
 * result depends on which scheme field a color equals first.
 */
package obfuscated

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ln

object ColorTokens {

    /**
     * Static local, so providing a new scheme recomposes the whole subtree under the provider;
     * with no provider, defaultColorScheme() with default arguments is used.
     */
    val DefaultColorsLocal = staticCompositionLocalOf { defaultColorScheme() }
    /**
     * Defaults to true, so elevation tinting in getThemedColor stays on unless a provider sets
     * false.
     */
    val HighlightEnabledLocal = staticCompositionLocalOf { true }

    /**
     * Returns color unchanged unless it equals colors.p while highlighting is enabled; then any
     * nonzero elevation overlays a translucent colors.t on colors.p.
     */
    @Composable
    fun getThemedColor(colors: ColorScheme, color: Color, elevation: Dp): Color {
        val highlightEnabled = HighlightEnabledLocal.current
        return when {
            color == colors.p && highlightEnabled -> {
                // Zero elevation returns colors.p exactly, because the formula would still give
                // ln(1) = 0, so (0 + 2)/100 = 0.02 alpha.
                if (elevation == 0.dp) {
                    colors.p
                } else {
                    // Tint opacity grows logarithmically with the elevation
                    val alpha = ((ln(elevation.value + 1) * 4.5f) + 2f) / 100f
                    // Example: 1.dp gives (ln 2 × 4.5 + 2)/100 ≈ 0.051, and 3.dp gives (ln 4 × 4.5
                    // + 2)/100 ≈ 0.082, before compositeOver blends the result into one color.
                    colors.t.copy(alpha = alpha).compositeOver(colors.p)
                }
            }
            else -> color
        }
    }

    /**
     * Branches are tried in order, so if several fields hold the same color, the earliest one
     * wins; a color matching none gives Color.Unspecified.
     */
    fun resolveRoleColor(colors: ColorScheme, color: Color): Color {
        return when (color) {
            colors.a -> colors.b
            colors.f -> colors.g
            colors.j -> colors.k
            colors.n -> colors.o
            colors.w -> colors.x
            colors.c -> colors.d
            colors.h -> colors.i
            colors.l -> colors.m
            colors.y -> colors.z
            colors.u -> colors.v
            colors.p -> colors.q
            colors.r -> colors.s
            // These seven fields all map to colors.q, the same result as colors.p.
            colors.D, colors.E, colors.F, colors.G, colors.H, colors.I, colors.J -> colors.q
            else -> Color.Unspecified
        }
    }

    /**
     * Falls back to LocalContentColor when the color has no pair, so callers never get
     * Color.Unspecified from here.
     */
    @Composable
    fun getColorSchemeColor(color: Color): Color {
        val resolved = resolveRoleColor(ColorSchemeProvider.colors(), color)
        return if (resolved == Color.Unspecified) LocalContentColor.current else resolved
    }

    @Composable
    fun tokenColor(role: ColorRole): Color {
        val colors = ColorSchemeProvider.colors()
        return colorForToken(colors, role)
    }

    /**
     * Roles not listed give Color.Unspecified, with no LocalContentColor fallback, unlike
     * getColorSchemeColor.
     */
    fun colorForToken(colors: ColorScheme, role: ColorRole): Color {
        return when (role) {
            ColorRole.VisitedLinkEnd -> colors.n
            ColorRole.VisitedLinkStart -> colors.w
            ColorRole.FocusedLinkText -> colors.y
            ColorRole.FocusedLinkSurface -> colors.v
            ColorRole.FocusedLinkBadgeText -> colors.e
            ColorRole.FocusedLinkHighlight -> colors.u
            ColorRole.FocusedLinkEnd -> colors.o
            ColorRole.FocusedLinkStart -> colors.x
            ColorRole.FocusedLinkBorder -> colors.z
            ColorRole.RegularLinkEnd -> colors.b
            ColorRole.RegularLinkStart -> colors.d
            ColorRole.LinkOverlayEnd -> colors.g
            ColorRole.LinkOverlayTextos -> colors.i
            ColorRole.VisitedLinkAuxStart -> colors.q
            ColorRole.VisitedLinkAuxEnd -> colors.s
            ColorRole.VisitedLinkTextTwo -> colors.k
            ColorRole.VisitedLinkTextThree -> colors.m
            ColorRole.PrimaryBorder -> colors.A
            ColorRole.AltBorder -> colors.B
            ColorRole.LinkMapEnd -> colors.a
            ColorRole.LinkMapStart -> colors.c
            ColorRole.StatusWarningBackground -> colors.C
            ColorRole.LinkHighlightEnd -> colors.f
            ColorRole.LinkHighlightStart -> colors.h
            ColorRole.ChipTextPrimary -> colors.p
            ColorRole.ChipSurface -> colors.D
            ColorRole.ChipSurfaceElevated -> colors.F
            ColorRole.ButtonPrimary -> colors.G
            ColorRole.ButtonSecondary -> colors.H
            ColorRole.ButtonTertiary -> colors.I
            ColorRole.ButtonQuaternary -> colors.J
            ColorRole.HeroGradientEnd -> colors.E
            ColorRole.PrimarySurface -> colors.t
            ColorRole.LinkMapMiddle -> colors.r
            ColorRole.LinkBadgeEnd -> colors.j
            ColorRole.LinkBadgeStart -> colors.l
            else -> Color.Unspecified
        }
    }

    /**
     * Arguments are positional, so their order alone decides which ColorScheme field gets each
     * token; only the 4th, 9th and 13th can be overridden, and ColorLightTokens.u fills both the
     * 1st and 20th.
     */
    fun defaultColorScheme(
        fourthColor: Color = ColorLightTokens.l,
        ninthColor: Color = ColorLightTokens.n,
        thirteenthColor: Color = ColorLightTokens.r
    ): ColorScheme = ColorScheme(
        ColorLightTokens.u,
        ColorLightTokens.k,
        ColorLightTokens.v,
        fourthColor,
        ColorLightTokens.f,
        ColorLightTokens.x,
        ColorLightTokens.m,
        ColorLightTokens.y,
        ninthColor,
        ColorLightTokens.I,
        ColorLightTokens.q,
        ColorLightTokens.J,
        thirteenthColor,
        ColorLightTokens.b,
        ColorLightTokens.h,
        ColorLightTokens.z,
        ColorLightTokens.o,
        ColorLightTokens.H,
        ColorLightTokens.p,
        ColorLightTokens.u,
        ColorLightTokens.g,
        ColorLightTokens.e,
        ColorLightTokens.c,
        ColorLightTokens.i,
        ColorLightTokens.d,
        ColorLightTokens.j,
        ColorLightTokens.s,
        ColorLightTokens.t,
        ColorLightTokens.w,
        ColorLightTokens.A,
        ColorLightTokens.G,
        ColorLightTokens.B,
        ColorLightTokens.C,
        ColorLightTokens.D,
        ColorLightTokens.E,
        ColorLightTokens.F
    )
}
