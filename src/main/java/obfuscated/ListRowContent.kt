/*
 * Draws a list row as a column: an optional header image when title is non-null, then a row with a
 * weighted text column and a tinted drawable icon on the right. The text column stacks the
 * subtitle, an optional annotated body and an optional caption. Every test tag comes from the
 * ForwardingCardTestTags argument, and a null optional tag becomes an empty string.
 */
package obfuscated

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString

/**
 * By the code, title is the image source, buttonStyle is the icon's drawable resource id,
 * headerStyle tints that icon, subtitleStyle colours the subtitle, and a non-null captionStyle
 * replaces the caption's spoken description.
 */
@Composable
fun ListRowContent(
    title: String?,
    body: AnnotatedString?,

    buttonText: ForwardingCardTestTags,
    buttonStyle: Int,
    headerStyle: Color,

    subtitle: String,
    subtitleStyle: Color,
    caption: String?,
    captionStyle: String?,
) {
    Column {
        // Optional header image, shown when an image url is given
        if (title != null) {
            // Clip comes before background, so the header colour is drawn only inside the shape
            // rounded at the top corners.
            Row(
                modifier = Modifier
                    .padding(AppTheme.spacing.small)
                    .clip(
                        RoundedCornerShape(
                            topStart = AppTheme.spacing.cornerRadius,
                            topEnd = AppTheme.spacing.cornerRadius
                        )
                    )
                    .background(AppTheme.colors.headerBackground)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Height is capped at imageMaxHeight and FillHeight scales the image to the height
                // it gets, while wrapContentWidth keeps the width to what the image needs.
                RemoteImage(
                    Modifier
                        .padding(vertical = AppTheme.spacing.imageVerticalPadding)
                        .heightIn(max = AppTheme.spacing.imageMaxHeight)
                        .wrapContentWidth()
                        .testTag(buttonText.imageTag ?: ""),
                    title,
                    ContentScale.FillHeight
                )
            }
        }

        // With a body the row uses compactVertical padding, otherwise spacing.vertical.
        Row(
            modifier = Modifier.padding(
                horizontal = AppTheme.spacing.horizontal,
                vertical = if (body != null) AppTheme.spacing.compactVertical else AppTheme.spacing.vertical
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1F) gives this column the width left after the icon, so long text wraps
            // instead of pushing the icon off the row.
            Column(modifier = Modifier.weight(1F)) {
                Text(
                    text = subtitle,
                    modifier = Modifier.testTag(buttonText.titleTag),
                    style = AppTheme.typography.titleText.copy(color = subtitleStyle),
                )

                // The spacer is added only together with the body, so a row without body has no
                // gap under the subtitle.
                if (body != null) {
                    Spacer(Modifier.height(AppTheme.spacing.small))
                    Text(
                        text = body,
                        modifier = Modifier.testTag(buttonText.bodyTag ?: ""),
                        style = AppTheme.typography.bodyText.copy(color = AppTheme.colors.secondaryText),
                    )
                }

                if (caption != null) {
                    Text(
                        text = caption,
                        modifier = Modifier
                            .padding(top = AppTheme.spacing.captionTop)
                            .testTag(buttonText.captionTag ?: "")
                            .semantics(mergeDescendants = false) {
                                // Screen readers hear captionStyle when it is set, otherwise the
                                // caption text itself.
                                contentDescription = captionStyle ?: caption
                            },
                        style = AppTheme.typography.captionText.copy(color = AppTheme.colors.secondaryText),
                    )
                }
            }

            // clearAndSetSemantics removes the icon from accessibility and keeps only its test
            // tag; the start padding spaces it from the text column.
            Image(
                painter = painterResource(buttonStyle),
                contentDescription = null,
                modifier = Modifier
                    .clearAndSetSemantics { testTag = buttonText.iconTag.orEmpty() }
                    .padding(start = AppTheme.spacing.horizontal),
                colorFilter = ColorFilter.tint(headerStyle)
            )
        }
    }
}
