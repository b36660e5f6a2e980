/*
 * Renders a rounded, bordered information card that holds a hint row, an optional second line of
 * description text and an optional primary button. InfoBox wraps a Column inside BaseCard.
 * HintColumn receives the title when one is given and the description otherwise. The remaining
 * pieces appear only under the null checks below. Tags from InfoBoxContent are set on the card,
 * hint, text and button so that UI tests can find each part.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.HintColumn
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton

import obfuscated.AppTheme
import obfuscated.BaseColors
import obfuscated.HintTestTags
import obfuscated.InfoBoxButtonConfig
import obfuscated.InfoBoxContent

/**
 * Default colours and the icon are read from the theme when the card is composed. foregroundColor
 * stays null unless a caller passes it, and it is handed unchanged to HintColumn as contentColor.
 */
@Composable
fun InfoBox(
    description: String,
    testTags: InfoBoxContent,
    modifier: Modifier = Modifier,
    @DrawableRes imageResourceId: Int = R.drawable.fair_info_circle_outlined,
    foregroundColor: Color? = null,
    backgroundColor: Color = AppTheme.colors.cardBackground,
    borderColor: Color = BaseColors.colors.border,
    title: String? = null,
    isActive: Boolean = true,
    buttonConfig: InfoBoxButtonConfig = InfoBoxButtonConfig(),
) {
    // The same shape clips the modifier and is passed to BaseCard, so the content and the hairline
    // border share the same corners.
    val shape = RoundedCornerShape(AppTheme.spacing.cornerRadius)
    BaseCard(
        modifier = modifier.testTag(testTags.card).clip(shape).wrapContentHeight(),
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = AppTheme.spacing.cardElevation,
        borderColor = borderColor,
        borderWidth = Dp.Hairline,
        contentPadding = PaddingValues(
            start = AppTheme.spacing.spacingLarge,
            top = AppTheme.spacing.spacingMedium,
            end = AppTheme.spacing.spacingLarge,
            bottom = AppTheme.spacing.spacingMedium
        )
    ) {
        Column(
            modifier = Modifier
        ) {
            // With a title the hint shows the title and the description follows below it
            HintColumn(
                content = title ?: description,
                testTags = HintTestTags(testTags.hint, if (title != null) testTags.title else testTags.description),
                isActive = isActive,
                contentColor = foregroundColor,
                icon = imageResourceId,
                textStyle = if (title != null) AppTheme.textStyles.bodyBold else AppTheme.textStyles.body
            )
            // Example: with title "A" and description "B", the hint shows "A" in bold and this
            // block adds "B" below it. With a null title, the hint shows "B" in body style and
            // this block is skipped.
            if (title != null) {
                Spacer(
                    modifier = Modifier
                        .height(AppTheme.spacing.spacingSmall)
                        .background(Color.Transparent, RectangleShape)
                )
                // The description tag lands here only when a title exists. Otherwise HintColumn
                // carries that tag.
                Text(
                    text = description,
                    modifier = Modifier.testTag(testTags.description),
                    style = AppTheme.textStyles.body.copy(color = BaseColors.colors.text)
                )
            }
            // Both title and onClick must be non-null. A config with only one of them renders
            // neither the button nor its large spacer.
            if (buttonConfig.title != null && buttonConfig.onClick != null) {
                Spacer(modifier = Modifier.height(AppTheme.spacing.spacingLarge))
                PrimaryButton(
                    text = buttonConfig.title,
                    onClick = buttonConfig.onClick,
                    testTag = testTags.button,
                    style = buttonConfig.style,
                    size = buttonConfig.size,
                    icon = buttonConfig.icon
                )
            }
        }
    }
}
