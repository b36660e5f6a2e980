/*
 * AppTheme holds four token holders, each created once when the object is first touched: spacing,
 * typography, colors and shapes. The aliases dimensions, dimens, sizes and spacers point at the
 * spacing instance, and textStyles and style at typography. Every path therefore reads the same
 * object and the same values. Each holder class has an internal constructor and only vals set to
 * constants, so nothing changes after creation. Several names match tokens in AppColors or
 * AppDimens, sometimes with different values; editing one here does not touch the other.
 */
package obfuscated

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's design tokens for Compose views: spacings and sizes on a 4 dp grid, text styles and
 * colours. The spacing, dimension, size and spacer groups share one scale.
 */
object AppTheme {
    /**
     * Object properties are set in declaration order, and the aliases below copy this reference,
     * not the values. If an alias were placed above spacing, it would hold null despite its
     * non-null type.
     */
    val spacing = AppSpacing()
    val dimensions = spacing
    val dimens = spacing
    val sizes = spacing
    val spacers = spacing
    val typography = AppTextStyles()
    val textStyles = typography
    val style = typography
    /**
     * AppSurface paints its background from colors.background. That is the same white value as
     * AppColorSet.background but a separate declaration.
     */
    val colors = AppColorTokens()
    val shapes = AppShapes()
}

/**
 * Most names here resolve to a few values: 1 dp for borderWidth, then 2, 4, 8, 16, 24, 32, 40, 48
 * and 56 dp. Each name is its own val, so changing medium leaves spacingMedium, padding-style
 * names and the rest unchanged.
 */
class AppSpacing internal constructor() {
    val borderWidth: Dp = 1.dp
    val bottomInset: Dp = 16.dp
    val buttonCornerRadius: Dp = 8.dp
    val buttonHeight: Dp = 48.dp
    val cardContentSpacing: Dp = 16.dp
    val cardCornerRadius: Dp = 8.dp
    val cardElevation: Dp = 2.dp
    val cardHorizontal: Dp = 16.dp
    val cardPadding: Dp = 16.dp
    val cardTopMargin: Dp = 16.dp
    val cardVertical: Dp = 16.dp
    val content: Dp = 16.dp
    val contentHorizontal: Dp = 16.dp
    val contentPaddingBottom: Dp = 16.dp
    val contentPaddingDefault: Dp = 16.dp
    val contentPaddingHorizontal: Dp = 16.dp
    val contentPaddingSmall: Dp = 8.dp
    val contentPaddingTop: Dp = 16.dp
    val contentSpacing: Dp = 16.dp
    val contentVertical: Dp = 16.dp
    val cornerRadius: Dp = 8.dp
    val descriptionBottomPadding: Dp = 16.dp
    val elevation: Dp = 2.dp
    val endPadding: Dp = 16.dp
    val errorTopPadding: Dp = 16.dp
    val extraLarge: Dp = 32.dp
    val extraSmall: Dp = 4.dp
    val footerSpacing: Dp = 16.dp
    val headerCornerRadius: Dp = 8.dp
    val headerMinHeight: Dp = 56.dp
    val headerPadding: Dp = 16.dp
    val headerVerticalPadding: Dp = 16.dp
    val homePaddingMargin: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val huge: Dp = 48.dp
    val icon: Dp = 24.dp
    val iconPadding: Dp = 24.dp
    val iconSize: Dp = 24.dp
    /**
     * iconSpacing is 24 dp here but 16 dp in AppDimens2.iconSpacing, so a view's gap depends on
     * which holder it reads.
     */
    val iconSpacing: Dp = 24.dp
    val iconStart: Dp = 24.dp
    /**
     * icon_size repeats iconSize and icon. The snake_case and camelCase names are separate
     * properties that happen to share 24 dp.
     */
    val icon_size: Dp = 24.dp
    val indicatorCornerRadius: Dp = 2.dp
    val indicatorPadding: Dp = 4.dp
    val indicatorRowHeight: Dp = 24.dp
    val indicatorSize: Dp = 8.dp
    val itemSpacing: Dp = 16.dp
    val itemTop: Dp = 16.dp
    val labelEndMargin: Dp = 16.dp
    val labelSpacing: Dp = 16.dp
    val labelTopMargin: Dp = 16.dp
    val large: Dp = 24.dp
    val lineBottom: Dp = 16.dp
    val lineGap: Dp = 2.dp
    val medium: Dp = 16.dp
    val modalIndicatorHeight: Dp = 4.dp
    val modalIndicatorRadius: Dp = 2.dp
    val modalIndicatorWidth: Dp = 32.dp
    val radiusMedium: Dp = 8.dp
    val radiusSmall: Dp = 4.dp
    val rowPadding: Dp = 16.dp
    val screenHorizontal: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val sectionBottom: Dp = 16.dp
    val sectionSpacing: Dp = 16.dp
    val sectionTop: Dp = 16.dp
    val small: Dp = 8.dp
    val spaceHuge: Dp = 48.dp
    val spaceLarge: Dp = 24.dp
    val spaceMedium: Dp = 16.dp
    val spaceREM: Dp = 16.dp
    val spaceSmall: Dp = 8.dp
    val spacing: Dp = 16.dp
    val spacingExtraLarge: Dp = 32.dp
    val spacingExtraSmall: Dp = 4.dp
    val spacingLarge: Dp = 24.dp
    val spacingMedium: Dp = 16.dp
    /**
     * spacingS is 16 dp, while spacingSmall is 8 dp; the two are not interchangeable.
     */
    val spacingS: Dp = 16.dp
    val spacingSmall: Dp = 8.dp
    /**
     * The name states its value, so giving it another value would leave readers with a misleading
     * name unless the property is renamed too.
     */
    val spacing_16dp: Dp = 16.dp
    val spacing_24dp: Dp = 24.dp
    val spacing_bullet_points: Dp = 8.dp
    val startPadding: Dp = 16.dp
    val switchSpacing: Dp = 16.dp
    val switchVerticalPadding: Dp = 16.dp
    val tiny: Dp = 2.dp
    val topSpacing: Dp = 16.dp
    val unitPadding: Dp = 16.dp
    val verticalPadding: Dp = 16.dp
    val xLarge: Dp = 32.dp
    val xsmall: Dp = 4.dp
    val xxLarge: Dp = 40.dp
    val xxs: Dp = 2.dp
    val xxxLarge: Dp = 48.dp
    val xxxl: Dp = 48.dp
}

/**
 * Every style sets only fontSize and fontWeight, with weight either Normal or Bold. Sizes span 12,
 * 14, 16, 18, 20, 24, 28 and 32 sp.
 */
class AppTextStyles internal constructor() {
    val body: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val body1BlackStandard: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val body1Standard: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val bodyBold: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val bodyLarge: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal)
    val bodyMedium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val bodyRegular: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    /**
     * bodySmall is 12 sp here but 14 sp in ResetPasswordTypography.bodySmall.
     */
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    val bodyStrong: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val btnTextBold: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val button: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val cancelButton: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val caption: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    val cardBody: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val cardHeadline: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    val confirmButton: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val current_product_price: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val current_product_title: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    val emphasis: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    /**
     * headline is 24 sp bold here but 20 sp in ResetPasswordTypography.headline.
     */
    val headline: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    val headline3: TextStyle = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold)
    val hint: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    /**
     * headline6 and headlineSmall are both 20 sp bold. They are separate vals, so keep them in
     * step if both are meant to match.
     */
    val headline6: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
    val headlineSmall: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
    val infoText: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val label: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    val largestValue: TextStyle = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold)
    val smallestValue: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val link: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val overline: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    val sectionHeadline: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    val sectionTitle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    val subtitle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    val text1: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val title: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    val titleMedium: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    val titleSmall: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    val titleStyle: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    val titleXLarge: TextStyle = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold)
}

/**
 * Colours repeat the shared palette values: primary and button are 5A5A5A; secondary, link,
 * textLink, selection and loadingIndicator are E6007E; text roles are 1E0A3C.
 */
class AppColorTokens internal constructor() {
    val background: Color = Color(0xFFFFFFFF)
    val button: Color = Color(0xFF5A5A5A)
    val cardBackground: Color = Color(0xFFFFFFFF)
    val contentColor: Color = Color(0xFF1E0A3C)
    val divider: Color = Color(0xFF9E9E9E)
    val dividerColor: Color = Color(0xFF9E9E9E)
    val headerColor: Color = Color(0xFF1E0A3C)
    val heading: Color = Color(0xFF1E0A3C)
    val iconColor: Color = Color(0xFF1E0A3C)
    val infoBackground: Color = Color(0xFFFFFFFF)
    val link: Color = Color(0xFFE6007E)
    val loadingIndicator: Color = Color(0xFFE6007E)
    val onBackground: Color = Color(0xFFFFFFFF)
    val onBackgroundVariant: Color = Color(0xFFFFFFFF)
    val onSurface: Color = Color(0xFF1E0A3C)
    val primary: Color = Color(0xFF5A5A5A)
    val secondary: Color = Color(0xFFE6007E)
    val selection: Color = Color(0xFFE6007E)
    val surface: Color = Color(0xFFFFFFFF)
    val text: Color = Color(0xFF1E0A3C)
    val textColor: Color = Color(0xFF1E0A3C)
    val textLink: Color = Color(0xFFE6007E)
    val textPrimary: Color = Color(0xFF1E0A3C)
    val textSecondary: Color = Color(0xFF5A5A5A)
    val textSectionTitle: Color = Color(0xFF1E0A3C)
    val title: Color = Color(0xFF1E0A3C)
    /**
     * tobbaccoBrown is kept with this spelling, and readers must use it as written. Its value
     * appears in no other token in these files.
     */
    val tobbaccoBrown: Color = Color(0xFF7A5230)
}

/**
 * cornerRadius of 8 dp equals AppSpacing.cornerRadius and AppColors.corners.radius. All three are
 * separate declarations.
 */
class AppShapes internal constructor() {
    val cornerRadius: Dp = 8.dp
}
