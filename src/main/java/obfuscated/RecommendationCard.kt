/*
 * Stacks its parts in a column: the title with label semantics, a section gap, and then the images
 * plus another gap. The images and their gap appear only when the URL list is not empty. Last
 * comes a fixed description string drawn in the theme's body style with secondary text color.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import de.talvovio.meincongstar.R

/**
 * Recommendation card content with a title, an optional list of images and a description text
 */
@Composable
fun RecommendationCard(
    primaryLabel: String,
    secondaryLabel: String,
    style: RecommendationStyle?,
    title: String,
    imageUrls: ImageUrlList
) {
    Column {
        // A null style, or a style whose keyFigureStyle is null, falls back to
        // KeyFigureStyleDefaults.standard for the title.
        TitleSubtitleText(
            title = title,
            titleTestTag = "recommendation card title",
            modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = remember(primaryLabel, secondaryLabel) {
                    // Keyed on both labels, so the semantics properties are rebuilt only when a
                    // label changes.
                    LabelSemantics(primaryLabel, secondaryLabel, 2)
                }
            ),
            titleKeyFigureStyle = style?.keyFigureStyle ?: KeyFigureStyleDefaults.standard
        )

        val spacing = ThemeValues.spacing
        Spacer(height = spacing.sectionGap)

        // Skipping both the image and its trailing spacer leaves exactly one gap between title and
        // description when there are no images.
        if (!imageUrls.isEmpty()) {
            NetworkImage(imageUrls)
            Spacer(height = spacing.sectionGap)
        }

        // The description comes from a string resource, not from any of the card's parameters.
        Text(
            text = stringResource(R.string.recommend_card_description),
            modifier = Modifier.testTag("recommendation card description"),
            style = ThemeValues.typography.body.copy(color = ThemeValues.colors.secondaryText)
        )
    }
}
