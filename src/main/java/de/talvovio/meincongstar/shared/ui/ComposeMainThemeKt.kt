/*
 * Supplies the app's Compose theme and shared styling values. MainTheme installs a MaterialTheme
 * built from three parts: a palette read from colour resources, a typography on a three-weight
 * font family, and either the given shapes or the current ones. It then provides a remembered
 * Debouncer and ripple indication to all content below it, and ComposeMainTheme only forwards its
 * arguments to MainTheme. The palette sets isLight to true and a transparent background, and the
 * h4 weight depends on BuildFlavor.isMainFlavor. The other functions give card colours chosen by
 * DarkThemeCheck.isDarkMode, a card radius, extra text styles and fixed sizes.
 */
package de.talvovio.meincongstar.shared.ui

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.util.BuildFlavor
import obfuscated.DarkThemeCheck
import obfuscated.Debouncer

/**
 * Default arguments are evaluated at the call inside composition, which the resource reads in
 * talvovioColors and talvovioTypography require; shapes defaults to whatever MaterialTheme.shapes
 * the caller already sees.
 */
@Suppress("MagicNumber")
@Composable
fun MainTheme(
    colors: Colors = talvovioColors(),
    typography: androidx.compose.material.Typography = talvovioTypography(),
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = colors,
        typography = typography,
        shapes = shapes,
    ) {
        // remember keeps one Debouncer per MainTheme placement across recompositions; a new
        // instance each time would change the provided value and recompose every reader of
        // LocalDebouncer.
        CompositionLocalProvider(
            LocalDebouncer provides remember { Debouncer() },
            LocalIndication provides ripple(),
            content = content
        )
    }
}

/**
 * Readers outside any MainTheme get the instance from this default factory, which is a different
 * object from the one MainTheme remembers and provides.
 */
val LocalDebouncer = compositionLocalOf { Debouncer() }

/**
 * Returns the default colors of the themes
 *
 * @return [Colors]
 */
@Suppress("MagicNumber")
@Composable
fun talvovioColors() = Colors(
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
 * FontWeight.Normal (W400) maps to light_font, Bold to bold_font and Black to skizzed_font; other
 * weights used below, such as Medium, are matched by Compose to one of these three.
 */
private val fontFamily = FontFamily(
    Font(R.font.light_font),
    Font(R.font.bold_font, weight = FontWeight.Bold),
    Font(R.font.skizzed_font, weight = FontWeight.Black),
)


/**
 * Returns the default typography of the themes
 *
 * @return [Typography]
 */
@Suppress("MagicNumber")
@Composable
fun talvovioTypography() = Typography(
    defaultFontFamily = fontFamily,
    h1 = TextStyle(
        fontWeight = FontWeight.W400,
        fontSize = 60.sp,
        letterSpacing = (-0.5).sp
    ),

    h2 = TextStyle(
        fontWeight = FontWeight.Black,
        fontSize = 28.sp,
    ),

    h3 = TextStyle(
        fontWeight = FontWeight.Black,
        fontSize = 22.sp,
    ),


    h4 = TextStyle(
        fontWeight = if (BuildFlavor.isMainFlavor()) FontWeight.Black else FontWeight.W400,
        fontSize = dimensionResource(id = R.dimen.abc_text_size_title_material_toolbar).value.sp,
    ),

    /**
     * Display in 20sp
     */
    h5 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 20.sp,
    ),

    h6 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 24.sp,
    ),

    subtitle1 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        letterSpacing = 0.15.sp,
    ),

    subtitle2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        letterSpacing = 0.1.sp,
    ),

    body1 = TextStyle(
        fontWeight = FontWeight.W400,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.5.sp,
        textGeometricTransform = TextGeometricTransform(skewX = -0.01f)
    ),

    body2 = TextStyle(
        fontWeight = FontWeight.W400,
        fontSize = 12.sp,
        letterSpacing = 0.5.sp,
        lineHeight = 20.sp
    ),

    button = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 13.sp,
        letterSpacing = 0.15.sp
    ),

    caption = TextStyle(
        fontWeight = FontWeight.W400,
        fontSize = 13.sp,
        letterSpacing = 0.5.sp
    )
)

/**
 * Returns default card background color based on [BuildFlavor]
 *
 * @return [Color]
 */
@Suppress("MagicNumber")
@Composable
fun defaultCardBackgroundColor() =
    if (DarkThemeCheck.isDarkMode()) Color(0xFF2D2D2D) else Color(0xFFFFFFFF)

/**
 * Returns default card radius defined in the resources of the application
 *
 * @return [Float]
 */
@Composable
fun defaultCardRadius() = dimensionResource(id = R.dimen.default_card_radius).value

/**
 * Returns sim card content title color based on [BuildFlavor]
 *
 * @return [Color]
 */
@Suppress("MagicNumber")
@Composable
fun simCardItemContentTitleColor() =
    if (DarkThemeCheck.isDarkMode()) Color(0xFF989898) else Color(0xFF000000)

/**
 * A getter, so every read builds a new TextStyle; it does not read MaterialTheme, so a typography
 * passed to MainTheme leaves it unchanged.
 */
val bigHeading: TextStyle
    get() = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 86.sp,
        letterSpacing = (-1.5).sp
    )

/**
 * Copies body1 of the current theme and changes only the weight, so with the default typography it
 * is 14sp bold with 20sp line height, 0.5sp spacing and the slight skew.
 */
@Composable
fun Body1Bold(): TextStyle = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)


val emphasisHeading: TextStyle
    get() = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        letterSpacing = 0.1.sp
    )

/**
 * Unlike bigHeading and emphasisHeading, it sets no fontFamily.
 */
val smallCaption: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 1.25.sp
    )

/**
 * A fixed value rather than a colour resource, so unlike defaultCardBackgroundColor it stays the
 * same in dark mode.
 */
val brandColor: Color = Color(0xFF525252)

val unspecifiedColor: Color = Color.Unspecified

val dividerWidth: Dp = 1.dp

val borderWidth: Dp = 1.dp

val iconSize: Dp = 28.dp

/**
 * The name the screens call MainTheme by.
 */
@Composable
fun ComposeMainTheme(
    colors: Colors = talvovioColors(),
    typography: Typography = talvovioTypography(),
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit
) = MainTheme(colors, typography, shapes, content)
