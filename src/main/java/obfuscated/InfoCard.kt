/*
 * Draws a hint card: one vertically centred row on a rounded background, holding an optional icon
 * and then the text, each carrying a test tag taken from AccessibilityInfo.
 */
package obfuscated

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

/**
 * The test tags of an info card's icon and text; [level] is passed along as the callers give it.
 */
data class AccessibilityInfo(
    val resourceIconDescription: String,
    val textDescription: String,
    val level: Int = 0,
)

/** A hint card: an optional icon beside the text, on the info background. */
@Composable
fun InfoCard(
    text: String,
    accessibility: AccessibilityInfo,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    backgroundColor: Color = AppTheme.colors.infoBackground,
) {
    /**
     * Background comes before padding, so the padding lies inside the rounded shape; the caller's
     * modifier is applied outside both.
     */
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(CardTheme.dimensions.cornerRadius))
            .padding(AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon composes no Image, so the text leads the row, still with its small start
        // padding.
        icon?.let {
            // With no content description, screen readers read only the text.
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.spacing.large).testTag(accessibility.resourceIconDescription),
            )
        }
        // The start padding spaces the text from the icon.
        Text(
            text = text,
            modifier = Modifier.padding(start = AppTheme.spacing.small).testTag(accessibility.textDescription),
            style = AppTheme.typography.body,
        )
    }
}
