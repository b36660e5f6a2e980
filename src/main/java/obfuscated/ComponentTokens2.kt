/*
 * Gives the dialog's parts color roles, shape roles, typography roles and dp sizes. Many tokens
 * alias earlier ones, so changing a base token also changes every alias that points to it.
 */
package obfuscated

import androidx.compose.ui.unit.dp

@Suppress("MemberVisibilityCanBePrivate", "MagicNumber")
object DialogTokens {
    val ContainerColor = ColorRole.SurfaceContainerHigh
    val ContainerHeight = 568.0.dp
    val ContainerShape = ShapeRole.CornerExtraLarge
    val ContainerWidth = 360.0.dp
    val ActionContainerShape = ShapeRole.CornerFull
    val SubtitleFont = TypographyRole.BodyLarge
    val ActionLabelColor = ColorRole.Primary
    val SelectedLabelColor = ColorRole.OnPrimary
    val ActionHeight = 40.0.dp
    /**
     * Equal to ActionHeight, which makes the action a 40dp square.
     */
    val ActionWidth = ActionHeight
    /**
     * OutlineColor, IndicatorColor and YearSelectedContainerColor all resolve to ColorRole.Primary
     * through this chain.
     */
    val OutlineColor = ActionLabelColor
    val OutlineWidth = 1.0.dp
    val IndicatorColor = OutlineColor
    val HeadlineColor = ColorRole.OnSurface
    val HeaderHeight = 120.0.dp
    val SubtitleColor = ColorRole.OnSurfaceVariant
    val HeadlineFont = TypographyRole.HeadlineLarge
    /**
     * SupportingTextColor, SubheadColor and YearUnselectedLabelColor all resolve to
     * OnSurfaceVariant.
     */
    val SupportingTextColor = SubtitleColor
    val ActionFont = TypographyRole.LabelLarge
    val HighlightContainerColor = ColorRole.SecondaryContainer
    val OnHighlightContainerColor = ColorRole.OnSecondaryContainer
    val SecondaryHeaderHeight = 128.0.dp
    val TitleFont = TypographyRole.TitleLarge
    val SubheadColor = SupportingTextColor
    val SubheadFont = TypographyRole.TitleSmall
    val WeekdayLabelColor = HeadlineColor
    /**
     * Both WeekdayLabelFont and YearLabelFont resolve to BodyLarge through SubtitleFont.
     */
    val WeekdayLabelFont = SubtitleFont
    val YearItemHeight = 36.0.dp
    val YearItemWidth = 72.0.dp
    val YearLabelFont = WeekdayLabelFont
    val YearSelectedContainerColor = IndicatorColor
    val YearSelectedLabelColor = SelectedLabelColor
    /**
     * Resolves to CornerFull, the same shape as the action container.
     */
    val YearItemShape = ActionContainerShape
    val YearUnselectedLabelColor = SubheadColor
}
