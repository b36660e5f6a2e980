/*
 * Draws a full-width rounded card that runs onClick when tapped, with a title and a body text
 * stacked on the left and a tinted chevron image on the right. The Row puts the text column and
 * the image side by side and centres them vertically. The card merges its children's semantics
 * into one node, so accessibility services treat it as a single element. The title, the text and
 * the chevron each carry a tag taken from testTags.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairClickable
import obfuscated.FairShapes
import obfuscated.FairTheme
import obfuscated.SelectionCardTestTags

@Composable
fun SelectionCard(
    title: String,
    text: AnnotatedString,
    testTags: SelectionCardTestTags,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The clip comes before the click and size modifiers, so whatever those later modifiers draw
    // stays inside the rounded card corners. The empty merging semantics block makes the whole
    // card one accessibility node.
    BaseCard(
        modifier = modifier
            .clip(RoundedCornerShape(FairShapes.corners.card))
            .fairClickable(null, null, null, null, onClick)
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        padding = PaddingValues(
            FairTheme.spacing.small,
            FairTheme.spacing.extraSmall,
            FairTheme.spacing.small,
            FairTheme.spacing.extraSmall,
        ),
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1 gives the column all the width the chevron leaves free, so long text
            // wraps instead of pushing the image out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    modifier = Modifier.testTag(testTags.titleTag),
                    text = title,
                    style = FairTheme.typography.heading2Medium.copy(color = FairTheme.colorScheme.textPrimary)
                )
                // This spacer sets the fixed medium gap between the title and the body text.
                Spacer(modifier = Modifier.height(FairTheme.spacing.medium))
                Text(
                    modifier = Modifier.testTag(testTags.textTag),
                    text = text,
                    style = FairTheme.typography.body2Regular.copy(color = FairTheme.colorScheme.textPrimary)
                )
            }
            // clearAndSetSemantics removes the image from the merged node and keeps only its test
            // tag. Together with the null contentDescription, this makes the chevron purely
            // decorative.
            Image(
                modifier = Modifier
                    .clearAndSetSemantics { testTag = testTags.arrowTag }
                    .padding(start = FairTheme.spacing.small),
                painter = painterResource(
                    id = R.drawable.fair_chevron_circle
                ),
                colorFilter = ColorFilter.tint(FairTheme.colorScheme.buttonPrimary),
                contentDescription = null
            )
        }
    }
}
