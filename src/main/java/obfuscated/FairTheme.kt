/*
 * FairTheme builds one FairSpacing, one FairTextStyles and one FairColorTokens when the object is
 * first used, and every other property is only another name for one of those three. Reading a
 * token is a plain property lookup on a fixed value: nothing in these classes changes after
 * construction, and nothing depends on composition. The internal constructors keep other modules
 * from making further sets, so code outside this module reaches the tokens only through FairTheme.
 */
package obfuscated

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Design tokens of the "fair" component set: spacings and sizes, text styles and colours. The
 * spacing, dimension, padding, elevation and corner groups share one scale.
 */
object FairTheme {
    val spacing = FairSpacing()
    /**
     * dimensions, dimens, cardPadding, elevations, corners and shapes all point to the same
     * FairSpacing as spacing, so FairTheme.corners.card and FairTheme.spacing.card read one value,
     * and editing a FairSpacing entry changes it under every name.
     */
    val dimensions = spacing
    val dimens = spacing
    val cardPadding = spacing
    val elevations = spacing
    val corners = spacing
    val shapes = spacing
    val typography = FairTextStyles()
    /**
     * typographyPreset is the same FairTextStyles instance as typography, not a second set.
     */
    val typographyPreset = typography
    val colors = FairColorTokens()
    /**
     * colorScheme is the same FairColorTokens instance as colors.
     */
    val colorScheme = colors
}

/**
 * Entries share a handful of steps (1, 2, 4, 8, 16, 24, 28, 32, 48, 56 and 64 dp), and many names
 * hold the same step, e.g. start, end, medium, regular and screenPadding are all 16 dp; changing
 * one name's step does not move the others.
 */
class FairSpacing internal constructor() {
    val appBar: Dp = 4.dp
    val bannerSpacing: Dp = 16.dp
    val barHeight: Dp = 56.dp
    /**
     * Same 1 dp as borderWidth, but a separate property, so the two can diverge.
     */
    val baseCardBorderWidthInDp: Dp = 1.dp
    val baseCardCornerRadius: Dp = 8.dp
    /**
     * Also reached as FairTheme.elevations.baseCardElevation, since elevations is this same
     * object.
     */
    val baseCardElevation: Dp = 2.dp
    val baseCardPaddingBottom: Dp = 8.dp
    val baseCardPaddingEnd: Dp = 8.dp
    val baseCardPaddingStart: Dp = 8.dp
    val baseCardPaddingTop: Dp = 8.dp
    val borderWidth: Dp = 1.dp
    val bottomLabelStart: Dp = 16.dp
    val bottomLabelTop: Dp = 4.dp
    val card: Dp = 8.dp
    val contentPadding: Dp = 16.dp
    val contentSpacing: Dp = 16.dp
    val cornerRadius: Dp = 8.dp
    val end: Dp = 16.dp
    val extraLarge: Dp = 32.dp
    val extraSmall: Dp = 4.dp
    val extraSmallSpace: Dp = 4.dp
    /**
     * A Dp, not a TextUnit, so it has to be converted before it can serve as a TextStyle
     * lineHeight.
     */
    val headlineLineHeight: Dp = 28.dp
    val horizontalItemSpacing: Dp = 16.dp
    val horizontalScreenPadding: Dp = 16.dp
    val huge: Dp = 48.dp
    val inputHeight: Dp = 48.dp
    val inputHorizontal: Dp = 16.dp
    val itemSpacing: Dp = 16.dp
    val labelOffset: Dp = 16.dp
    val labelSpacing: Dp = 16.dp
    val large: Dp = 24.dp
    val medium: Dp = 16.dp
    val mediumSpace: Dp = 16.dp
    val mediumSpacing: Dp = 16.dp
    val paddingHorizontal: Dp = 16.dp
    val paddingVertical: Dp = 16.dp
    val pageEndPadding: Dp = 16.dp
    val pagePadding: Dp = 16.dp
    val priceHeight: Dp = 24.dp
    val radiusSmall: Dp = 4.dp
    val regular: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val sectionSpacing: Dp = 24.dp
    val sheetTopSpacing: Dp = 16.dp
    val small: Dp = 8.dp
    val smallSpace: Dp = 8.dp
    val smallSpacing: Dp = 8.dp
    val spaceBetweenSections: Dp = 24.dp
    val spaceBetweenTitleAndButton: Dp = 24.dp
    val spacingLarge: Dp = 24.dp
    val spacingMedium: Dp = 16.dp
    val spacingSmall: Dp = 8.dp
    val start: Dp = 16.dp
    val teaserBottomPadding: Dp = 16.dp
    val teaserCornerRadius: Dp = 8.dp
    val teaserImageSize: Dp = 64.dp
    val tiny: Dp = 2.dp
    val tinyElementSpaceSmall: Dp = 2.dp
    val titleEndSpace: Dp = 16.dp
    val titleSpacing: Dp = 16.dp
    val titleTopSpace: Dp = 16.dp
    val verticalItemSpacing: Dp = 16.dp
    val xs: Dp = 8.dp
    val xxs: Dp = 4.dp
    val xxxs: Dp = 2.dp
}

/**
 * Each style fixes only fontSize and fontWeight; colour, font family and line height stay
 * unspecified. Four sizes (12, 16, 18, 24 sp) and two weights (Normal, Bold) cover all entries,
 * e.g. h5, headline and pinDigit are all 24 sp bold.
 */
class FairTextStyles internal constructor() {
    val b1: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val banner: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    val body: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val body2Regular: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val bodyLarge: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal)
    val bodyMedium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    /**
     * Its weight is FontWeight.Bold (700), the same as the other bold styles here.
     */
    val bodyMediumSemibold: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    val bodyStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val cancelButton: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val caption: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    val confirmButton: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val h5: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    val heading2Medium: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    val headline: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    val headlineMedium: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    val infoText: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val pinDigit: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    val placeholder: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    val sectionTitleStyle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    val subtitle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    val tab: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val tabSelected: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val title: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    val titleLarge: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    val titleMedium: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    /**
     * titleSmall equals titleMedium and title at 18 sp bold; it is no smaller step.
     */
    val titleSmall: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    val titleStyle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
}

/**
 * Colours are 0xAARRGGBB literals with alpha FF, so each is fully opaque. The 22 tokens draw on
 * six values (1E0A3C, 5A5A5A, 9E9E9E, E6007E, F2F2F2, FFFFFF), so many names share one colour,
 * e.g. bodyText, cardTitle and textPrimary.
 */
class FairColorTokens internal constructor() {
    val actionEnabledIconColorPrimary: Color = Color(0xFF5A5A5A)
    val baseCardBackgroundColor: Color = Color(0xFFFFFFFF)
    val baseCardBorderColorPrimary: Color = Color(0xFF9E9E9E)
    val baseCardTextColorPrimary: Color = Color(0xFF1E0A3C)
    val baseCardTextColorSecondary: Color = Color(0xFF9E9E9E)
    val bodyText: Color = Color(0xFF1E0A3C)
    val buttonPrimary: Color = Color(0xFFFFFFFF)
    val buttonText: Color = Color(0xFFFFFFFF)
    val cardText: Color = Color(0xFF1E0A3C)
    val cardTitle: Color = Color(0xFF1E0A3C)
    val dialogBackground: Color = Color(0xFFFFFFFF)
    val divider: Color = Color(0xFF9E9E9E)
    val link: Color = Color(0xFFE6007E)
    val neutralN950: Color = Color(0xFF1E0A3C)
    val onPrimary: Color = Color(0xFFFFFFFF)
    val primary: Color = Color(0xFF5A5A5A)
    val primary100: Color = Color(0xFFF2F2F2)
    val secondaryVariant: Color = Color(0xFFE6007E)
    val selection: Color = Color(0xFFE6007E)
    val textPrimary: Color = Color(0xFF1E0A3C)
    val textSecondary: Color = Color(0xFF9E9E9E)
    val titleText: Color = Color(0xFF1E0A3C)
}
