/*
 * Defines the app's Compose theme: shared text settings, a four-weight font family, fixed sizes
 * and colors, and ThemedSurface. ThemedSurface installs colors from resources, a custom typography
 * and shapes around screen content, and wraps that content in ScreenContentWrapper's local
 * defaults. Every text style here shares one platform style and one line-height style.
 * getSubtitleStyle and getBodyStyle build standalone styles that set the font family themselves.
 */
package de.talvovio.meincongstar.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import de.talvovio.meincongstar.R
import obfuscated.ColorValue
import obfuscated.Colors
import obfuscated.ContentPadding
import obfuscated.Dp
import obfuscated.Font
import obfuscated.FontFamily
import obfuscated.FontWeight
import obfuscated.LineHeightStyle
import obfuscated.MaterialTheme
import obfuscated.PlatformTextStyleHolder
import obfuscated.Shapes
import obfuscated.TextDecoration
import obfuscated.TextStyle
import obfuscated.Typography
import obfuscated.colorFromArgb
import obfuscated.colorResource
import obfuscated.dimensionResource
import obfuscated.dp
import obfuscated.sp

/**
 * This is the fallback when no provider is above; ScreenContentWrapper supplies a fresh
 * ContentPadding for content inside ThemedSurface.
 */
val localContentPadding = staticCompositionLocalOf { ContentPadding() }

val textStyleDefaults = PlatformTextStyleHolder()

/**
 * Shared by every style in this file, so changing it moves the vertical text placement everywhere.
 */
val lineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None
)

// font families
val appFontFamily = FontFamily(
    Font(
        resId = R.font.light_font,
        weight = FontWeight.Light
    ),
    Font(
        resId = R.font.normal_font,
        weight = FontWeight.Normal
    ),
    Font(
        resId = R.font.bold_font,
        weight = FontWeight.Bold
    ),
    Font(
        resId = R.font.extra_bold_font,
        weight = FontWeight.ExtraBold
    ),
)

val baseColor = ColorValue.Transparent

// dimensions
val borderWidth = 1.dp

val accentColor = colorFromArgb(0xFF525252)
/**
 * Follows borderWidth, so dividers and borders keep the same 1 dp thickness when it changes.
 */
val dividerThickness = borderWidth

/**
 * Colors come from resources, with two exceptions: background is forced transparent, and onError
 * reuses the background color resource. isLight is fixed to true.
 */
@Composable
fun ThemedSurface(
    colors: Colors = Colors(
        primary = colorResource(R.color.primary),
        primaryVariant = colorResource(R.color.primary_variant),
        onPrimary = colorResource(R.color.on_primary),
        secondary = colorResource(R.color.secondary),
        secondaryVariant = colorResource(R.color.secondary_variant),
        onSecondary = colorResource(R.color.on_secondary),
        background = colorResource(android.R.color.transparent),
        onBackground = colorResource(R.color.on_background),
        surface = colorResource(R.color.surface),
        onSurface = colorResource(R.color.on_surface),
        error = colorResource(R.color.error_color),
        onError = colorResource(R.color.background),
        isLight = true
    ),
    typography: Typography = defaultTypography(),
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit
) {
    MaterialTheme(colors, typography, shapes) {
        // Builds a wrapper and invokes it at once, so every themed screen's content gets the
        // wrapper's padding and indication locals inside the theme.
        ScreenContentWrapper(content)()
    }
}

@Composable
private fun defaultTypography(): Typography {
    // None of these styles sets a font family; appFontFamily is passed separately to Typography
    // below. h1 and h2 also set no line height.
    val h1 = TextStyle(
        fontSize = 48.sp,
        fontWeight = FontWeight.ExtraBold,
        platformStyle = textStyleDefaults,
        lineHeightStyle = lineHeightStyle
    )
    val h2 = TextStyle(
        fontSize = 40.sp,
        fontWeight = FontWeight.ExtraBold,
        platformStyle = textStyleDefaults,
        lineHeightStyle = lineHeightStyle
    )
    val h3 = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.ExtraBold,
        lineHeight = 37.sp,
        platformStyle = textStyleDefaults,
        lineHeightStyle = lineHeightStyle
    )
    val h4 = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.ExtraBold,
        lineHeight = 33.5.sp,
        platformStyle = textStyleDefaults,
        lineHeightStyle = lineHeightStyle
    )
    val h5 = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.ExtraBold,
        lineHeight = 30.sp,
        platformStyle = textStyleDefaults,
        lineHeightStyle = lineHeightStyle
    )
    val h6 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.ExtraBold,
        lineHeight = 26.5.sp,
        platformStyle = textStyleDefaults,
        lineHeightStyle = lineHeightStyle
    )
    val body1 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        platformStyle = textStyleDefaults,
        lineHeightStyle = lineHeightStyle
    )
    val body2 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        platformStyle = textStyleDefaults,
        lineHeightStyle = lineHeightStyle
    )
    // Uses the same 16 sp as body1, but sets no weight and uses a fixed 22 sp line height.
    val caption = TextStyle(
        fontSize = 16.sp,
        platformStyle = textStyleDefaults,
        lineHeight = 22.sp,
        lineHeightStyle = lineHeightStyle
    )
    val hyperlink = TextStyle(
        fontSize = 14.sp,
        textDecoration = TextDecoration(1),
        platformStyle = textStyleDefaults,
        lineHeight = 20.sp,
        lineHeightStyle = lineHeightStyle
    )
    val subtitle = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        platformStyle = textStyleDefaults,
        lineHeightStyle = lineHeightStyle
    )
    // The arguments are positional and all but the first share one type, so reordering them would
    // silently put styles in the wrong slots.
    return Typography(
        appFontFamily,
        h1,
        h2,
        h3,
        h4,
        h5,
        h6,
        body1,
        body2,
        caption,
        hyperlink,
        subtitle
    )
}

@Composable
fun getDefaultCardRadius(): Dp {
    return dimensionResource(R.dimen.default_card_radius)
}

/**
 * Ignores the receiver's styles and returns a new 12 sp Medium style on each call, one step below
 * the theme's 13 sp subtitle. Medium has no font entry of its own in appFontFamily.
 */
@Composable
fun Typography.getSubtitleStyle(): TextStyle {
    return TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = appFontFamily,
        lineHeight = 18.sp,
        platformStyle = textStyleDefaults,
        lineHeightStyle = lineHeightStyle
    )
}

/**
 * Unlike getSubtitleStyle, this is not composable and can be called outside composition. It is
 * ExtraBold at 16 sp, heavier than body1's Bold.
 */
fun Typography.getBodyStyle(): TextStyle {
    return TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = appFontFamily,
        lineHeight = 20.sp,
        platformStyle = textStyleDefaults,
        lineHeightStyle = lineHeightStyle
    )
}
