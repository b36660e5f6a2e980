/*
 * Renders an error message as a row with a cross-circle icon beside the text, both in the error
 * content color. ErrorBox decides whether that row sits inside a rounded, bordered ColorSelector
 * container or stands alone, and ErrorBoxContent builds the row. Test tags come from an optional
 * prefix, and the accessibility description falls back to the message.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import de.talvovio.meincongstar.R

/**
 * The caller's modifier goes to the container when isColorSelector is true and to the row
 * otherwise, so sizing and padding apply at different levels in the two modes.
 */
@Suppress("LongParameterList")
@Composable
fun ErrorBox(
    text: String,
    modifier: Modifier = Modifier,
    testTagPrefix: String? = null,
    contentDescription: String? = null,
    isColorSelector: Boolean = false,
) {
    if (isColorSelector) {
        // One shape is used both to clip the content and as the container's outline, so the
        // corners match.
        val shape = RoundedCornerShape(AppTheme.dimens.cornerRadius)
        // The border uses the same error color as the icon and text; elevation is none and
        // highlighting is off.
        ColorSelector(
            modifier = modifier
                .testTag("error box")
                .clip(shape)
                .wrapContentHeight(),
            shape = shape,
            elevation = AppTheme.dimens.elevationNone,
            border = ErrorBoxDefaults.colors.contentColor,
            padding = PaddingValues(
                horizontal = AppTheme.dimens.contentPaddingHorizontal,
                vertical = AppTheme.dimens.contentPaddingVertical,
            ),
            enableHighlight = false
        ) {
            // No modifier is passed here because the caller's modifier is already on the
            // container.
            ErrorBoxContent(
                text = text,
                testTagPrefix = testTagPrefix,
                contentDescription = contentDescription,
            )
        }
    } else {
        ErrorBoxContent(
            text = text,
            testTagPrefix = testTagPrefix,
            modifier = modifier,
            contentDescription = contentDescription,
        )
    }
}

@Composable
fun ErrorBoxContent(
    text: String,
    testTagPrefix: String?,
    modifier: Modifier = Modifier,
    contentDescription: String?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Aligned to the top rather than centered, so with multi-line text the icon stays beside
        // the first line.
        Icon(
            painter = painterResource(id = R.drawable.cross_circle),
            contentDescription = stringResource(id = R.string.error_box_icon_content_description),
            tint = ErrorBoxDefaults.colors.contentColor,
            modifier = Modifier
                .size(AppTheme.dimens.iconSizeS)
                .align(Alignment.Top)
                .testTag(testTagPrefix?.let { "$it icon" } ?: "error box icon"),
        )

        // A prefix "payment" gives the tags "payment icon" and "payment text"; a null prefix gives
        // "error box icon" and "error box text".
        val textModifier = Modifier.testTag(testTagPrefix?.let { "$it text" } ?: "error box text")

        // Falls back to the visible text when no content description is given
        val semanticsProperties = remember<SemanticsPropertyReceiver.() -> Unit>(contentDescription, text) {
            {
                this.contentDescription = contentDescription ?: text
            }
        }

        // Visible overflow means long text is never cut off or ellipsized; it wraps within the
        // row.
        Text(
            text = text,
            modifier = textModifier.semantics(properties = semanticsProperties),
            color = ErrorBoxDefaults.colors.contentColor,
            style = AppTheme.typography.bodyMedium,
            overflow = TextOverflow.Visible,
            textAlign = TextAlign.Start,
        )
    }
}
