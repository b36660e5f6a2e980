/*
 * Three read-only token holders for views: AppDimens2 holds dp sizes, ColorPalette3 colours and
 * ResetPasswordTypography text styles. Each has an internal constructor, and every property is a
 * val set to a constant, so an instance never changes once built. Many names share a value but are
 * separate declarations, so editing one leaves its twins as they were. Some names also exist in
 * AppTheme's holders with different values.
 */
package obfuscated

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** AppDimens.spacing: the views' spacings and sizes, on the app's 4 dp grid. */
class AppDimens2 internal constructor() {
    val bottom: Dp = 16.dp
    val bulletGap: Dp = 8.dp
    val contentPadding: Dp = 16.dp
    val cornerRadius: Dp = 8.dp
    val descriptionBottom: Dp = 16.dp
    val dialogPadding: Dp = 24.dp
    /**
     * divider and dividerThickness both hold 1 dp but are independent. A view reading either name
     * keeps the old thickness unless both are changed.
     */
    val divider: Dp = 1.dp
    val dividerThickness: Dp = 1.dp
    val editIcon: Dp = 24.dp
    val errorTop: Dp = 16.dp
    val extraLarge: Dp = 32.dp
    val extraSmall: Dp = 4.dp
    val gap: Dp = 8.dp
    val headerSpacing: Dp = 16.dp
    val hintIcon: Dp = 24.dp
    val horizontal: Dp = 16.dp
    val iconSize: Dp = 24.dp
    /**
     * iconSpacing is 16 dp here but 24 dp in AppSpacing.iconSpacing, so which holder a view reads
     * decides the gap.
     */
    val iconSpacing: Dp = 16.dp
    val imageSize: Dp = 48.dp
    val itemGap: Dp = 8.dp
    val itemSpacing: Dp = 16.dp
    val large: Dp = 24.dp
    val logoHorizontal: Dp = 16.dp
    val logoMaxHeight: Dp = 48.dp
    val medium: Dp = 16.dp
    /**
     * menuWidth is the largest size here: 280 dp, which is 70 steps of 4 dp.
     */
    val menuWidth: Dp = 280.dp
    val padding: Dp = 16.dp
    val paddingLarge: Dp = 24.dp
    val paddingMedium: Dp = 16.dp
    val paddingSmall: Dp = 8.dp
    val pageHorizontal: Dp = 16.dp
    val regular: Dp = 16.dp
    val s: Dp = 8.dp
    val screenHorizontal: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val screenVertical: Dp = 16.dp
    val sectionGap: Dp = 24.dp
    val sectionSpacing: Dp = 24.dp
    val small: Dp = 8.dp
    val spacingLarge: Dp = 24.dp
    val spacingMedium: Dp = 16.dp
    val spacingSmall: Dp = 8.dp
    val switchGap: Dp = 8.dp
    val switchVertical: Dp = 16.dp
    val textSpacing: Dp = 8.dp
    val titleVertical: Dp = 16.dp
    val unitStartPadding: Dp = 4.dp
    val y: Dp = 8.dp
}

/** AppDimens.colors: the views' colours, on the app's palette (text #1E0A3C, accent #E6007E, grey #5A5A5A). */
class ColorPalette3 internal constructor() {
    val accent: Color = Color(0xFFE6007E)
    val amber: Color = Color(0xFFFFC107)
    val background: Color = Color(0xFFFFFFFF)
    val base: Color = Color(0xFF1E0A3C)
    val baseColor: Color = Color(0xFF1E0A3C)
    val content: Color = Color(0xFF1E0A3C)
    val cyan: Color = Color(0xFF00BCD4)
    val darkBlue: Color = Color(0xFF1E0A3C)
    val divider: Color = Color(0xFF9E9E9E)
    val focusIndicator: Color = Color(0xFFE6007E)
    val green: Color = Color(0xFF4CAF50)
    val grey: Color = Color(0xFF5A5A5A)
    val hintBackground: Color = Color(0xFFF2F2F2)
    val infoContainer: Color = Color(0xFFF2F2F2)
    val lightBlue: Color = Color(0xFF03A9F4)
    val lightGrey: Color = Color(0xFFF2F2F2)
    val lightOrange: Color = Color(0xFFFFB74D)
    val link: Color = Color(0xFFE6007E)
    val onPrimary: Color = Color(0xFFFFFFFF)
    val onSurface: Color = Color(0xFF1E0A3C)
    val orange: Color = Color(0xFFFF9800)
    /**
     * overlay's alpha byte is 0x99 (153 of 255), so it is partly transparent. Every other colour
     * in this class has alpha 0xFF.
     */
    val overlay: Color = Color(0x99000000)
    val pale: Color = Color(0xFFF2F2F2)
    /**
     * primary and grey hold the same 5A5A5A as secondaryText, textSecondary and subtitle. base,
     * darkBlue, text and title carry 1E0A3C.
     */
    val primary: Color = Color(0xFF5A5A5A)
    val progress: Color = Color(0xFFE6007E)
    val pureWhite: Color = Color(0xFFFFFFFF)
    val secondaryText: Color = Color(0xFF5A5A5A)
    val subtitle: Color = Color(0xFF5A5A5A)
    val surface: Color = Color(0xFFFFFFFF)
    val teal: Color = Color(0xFF009688)
    val text: Color = Color(0xFF1E0A3C)
    val textSecondary: Color = Color(0xFF5A5A5A)
    val title: Color = Color(0xFF1E0A3C)
    val white: Color = Color(0xFFFFFFFF)
    /**
     * whiteRgb holds the same bits as white, but as a raw Long rather than a Color.
     * Color(whiteRgb) equals white, and toInt() yields -1, the packed ARGB int for opaque white.
     */
    val whiteRgb: Long = 0xFFFFFFFF
}

/** AppDimens.typography: the views' text styles. */
class ResetPasswordTypography internal constructor() {
    /**
     * Each style sets only fontSize and fontWeight; every other TextStyle field stays unspecified.
     * Sizes used are 12, 14, 16 and 20 sp.
     */
    val additionalDescriptionStyle: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    val body: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val bodySmall: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val bodyStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val caption: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    val description: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val descriptionStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val descriptionText: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * headline is 20 sp bold here but 24 sp in AppTextStyles.headline. bodySmall likewise is 14 sp
     * here and 12 sp there.
     */
    val headline: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
    val hint: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    val infoStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val label: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
    val secondaryText: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val subtitle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val textBodySmall: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val textL1Regular: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val tileTitle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val titleStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    /**
     * valueStyle and valueText are identical 16 sp bold styles, the same as titleStyle and
     * tileTitle.
     */
    val valueStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val valueText: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
