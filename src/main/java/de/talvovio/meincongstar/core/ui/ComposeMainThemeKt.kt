/*
 * Builds the app's Material theme: colours from resources, a typography set on one font family,
 * and composition locals for a Debouncer and a ripple indication. MainTheme sets up MaterialTheme
 * and then provides those locals around content, so anything inside can read them.
 * ComposeMainTheme forwards to MainTheme with the same defaults. Extension helpers on Typography
 * add further text styles, all sharing PlatformStyle and DefaultLineHeightStyle.
 */
package de.talvovio.meincongstar.core.ui

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.talvovio.meincongstar.R
import obfuscated.Debouncer
import androidx.compose.foundation.isSystemInDarkTheme

/**
 * The defaults call composable builders, so they are evaluated in composition, where colorResource
 * can resolve.
 */
@Composable
fun MainTheme(
    colors: Colors = mainColors(),
    typography: Typography = mainTypography(),
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit
) = MaterialTheme(colors, typography, shapes) {
    // remember gives the same Debouncer to content across recompositions of this theme instead of
    // a new one each time.
    CompositionLocalProvider(
        LocalDebouncer provides remember { Debouncer() },
        LocalIndication provides ripple(),
        content = content
    )
}

/**
 * Code outside any provider gets a Debouncer from this factory rather than an error.
 */
val LocalDebouncer = staticCompositionLocalOf<Debouncer> {
    Debouncer()
}

/**
 * Background is the platform's transparent colour, so whatever lies behind shows through. onError
 * reuses R.color.background, and isLight is fixed to true whatever the system setting.
 */
@Composable
private fun mainColors(): Colors = Colors(
    primary = colorResource(id = R.color.primary),
    primaryVariant = colorResource(id = R.color.primary_variant),
    onPrimary = colorResource(id = R.color.on_primary),
    secondary = colorResource(id = R.color.secondary),
    secondaryVariant = colorResource(id = R.color.secondary_variant),
    onSecondary = colorResource(id = R.color.on_secondary),
    background = colorResource(id = android.R.color.transparent),
    onBackground = colorResource(id = R.color.on_background),
    surface = colorResource(id = R.color.surface),
    onSurface = colorResource(id = R.color.on_surface),
    error = colorResource(id = R.color.error_color),
    onError = colorResource(id = R.color.background),
    isLight = true
)

/**
 * Headings step down from 48 sp (h1) to 20 sp (h6), all ExtraBold. Only h3 to h6 and the body
 * styles set a line height; the rest keep the default. body2 also gets a slight skew of -0.01.
 */
@Composable
private fun mainTypography(): Typography {
    return Typography(
        defaultFontFamily = AppFontFamily,
        h1 = TextStyle(
            fontSize = 48.sp,
            fontWeight = FontWeight.ExtraBold,
            platformStyle = PlatformStyle,
            lineHeightStyle = DefaultLineHeightStyle
        ),
        h2 = TextStyle(
            fontSize = 40.sp,
            fontWeight = FontWeight.ExtraBold,
            platformStyle = PlatformStyle,
            lineHeightStyle = DefaultLineHeightStyle
        ),
        h3 = TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.ExtraBold,
            lineHeight = 37.sp,
            platformStyle = PlatformStyle,
            lineHeightStyle = DefaultLineHeightStyle
        ),
        h4 = TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight.ExtraBold,
            lineHeight = 33.5.sp,
            platformStyle = PlatformStyle,
            lineHeightStyle = DefaultLineHeightStyle
        ),
        h5 = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            lineHeight = 30.sp,
            platformStyle = PlatformStyle,
            lineHeightStyle = DefaultLineHeightStyle
        ),
        h6 = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.ExtraBold,
            lineHeight = 26.5.sp,
            platformStyle = PlatformStyle,
            lineHeightStyle = DefaultLineHeightStyle
        ),
        subtitle1 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            platformStyle = PlatformStyle,
            lineHeightStyle = DefaultLineHeightStyle
        ),
        subtitle2 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            platformStyle = PlatformStyle,
            lineHeightStyle = DefaultLineHeightStyle
        ),
        body1 = TextStyle(
            fontSize = 16.sp,
            lineHeight = 22.sp,
            platformStyle = PlatformStyle,
            lineHeightStyle = DefaultLineHeightStyle
        ),
        body2 = TextStyle(
            fontSize = 14.sp,
            lineHeight = 20.sp,
            textGeometricTransform = TextGeometricTransform(skewX = -0.01f),
            platformStyle = PlatformStyle,
            lineHeightStyle = DefaultLineHeightStyle
        ),
        button = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            platformStyle = PlatformStyle,
            lineHeightStyle = DefaultLineHeightStyle
        ),
    )
}

/**
 * Turns off the font padding Android adds from font metrics, so the line height alone sets
 * vertical space.
 */
internal val PlatformStyle = PlatformTextStyle(includeFontPadding = false)

/**
 * Spare line height is split evenly above and below the glyphs and kept on the first and last
 * lines too.
 */
internal val DefaultLineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None
)

/**
 * Keeps body2's 14 sp size, 20 sp line height and skew, and changes only the weight.
 */
@Composable
fun Typography.titleTextStyle(): TextStyle =
    body2.copy(
        fontWeight = FontWeight.Bold
    )

/**
 * Built from scratch; the receiver's own styles are not used.
 */
@Composable
fun Typography.subtitleTextStyle(): TextStyle =
    TextStyle(
        fontFamily = AppFontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 18.sp,
        platformStyle = PlatformStyle,
        lineHeightStyle = DefaultLineHeightStyle
    )

fun Typography.captionTextStyle(): TextStyle =
    TextStyle(
        fontFamily = AppFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.ExtraBold,
        lineHeight = 20.sp,
        platformStyle = PlatformStyle,
        lineHeightStyle = DefaultLineHeightStyle
    )

/**
 * The first Font has no weight and so registers at the default Normal weight. Normal text, such as
 * body1, therefore uses light_font, while Medium text uses normal_font.
 */
internal val AppFontFamily = FontFamily(
    Font(
        resId = R.font.light_font,
    ),
    Font(
        resId = R.font.normal_font,
        weight = FontWeight.Medium,
    ),
    Font(
        resId = R.font.bold_font,
        weight = FontWeight.Bold,
    ),
    Font(
        resId = R.font.extra_bold_font,
        weight = FontWeight.ExtraBold,
    )
)

private val DefaultDp = 28.dp
private val DefaultColor = Color.Unspecified

val BrandColor = Color(0xFF525252)
val DefaultElevation = 1.dp
/**
 * An alias of DefaultElevation, so changing the elevation changes this size too.
 */
val DefaultSizeDp = DefaultElevation

/**
 * Picks one of two fixed colours by the system dark-mode setting, while mainColors stays light.
 */
@Composable
fun themeColor(): Color = if (isSystemInDarkTheme()) Color(0xFF989898) else Color(0xFF000000)

/**
 * The name the screens call MainTheme by.
 */
@Composable
fun ComposeMainTheme(
    colors: Colors = mainColors(),
    typography: Typography = mainTypography(),
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit
) = MainTheme(colors, typography, shapes, content)

/**
 * The options screen's headlines (the caption style) and its info lines (the subtitle style).
 */
val Typography.headlineText: TextStyle get() = captionTextStyle()

val Typography.infoText: TextStyle @Composable get() = subtitleTextStyle()

/** The size of the icon beside a line of text (IconTextView and its forms). */
val MAIN_SPACING = 24.dp

/** IconTextView's bold line. */
val Typography.headlineSmall: TextStyle get() = h6
