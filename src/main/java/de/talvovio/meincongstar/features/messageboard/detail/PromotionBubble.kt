/*
 * Draws a pill-shaped promotion bubble that stacks an optional prefix, a required value and an
 * optional suffix in a column. The corner radius is half the state's size, and either bottom
 * corner can be made square through the flags in cornerStyle. The clipped background, the merged
 * semantics and a test tag that records both bottom corner sizes are all set on the one column
 * modifier, so tests and screen readers see the bubble as a single element.
 */
package de.talvovio.meincongstar.features.messageboard.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.l
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import de.talvovio.meincongstar.core.ui.AppTheme
import obfuscated.a75
import obfuscated.bb0
import obfuscated.t6
import obfuscated.w85

@Composable
fun PromotionBubble(
    promotionBubbleUiState: PromotionBubbleUiState,
    modifier: Modifier = Modifier,
) {
    // Each rounded corner gets half the state's size; for a size of 64.dp every rounded corner has
    // a 32.dp radius.
    val roundedCornerSize = promotionBubbleUiState.size * .5f
    // Bottom corners flagged in the state stay square
    val leftBottomCornerSize =
        if (promotionBubbleUiState.cornerStyle.squareBottomStart) {
            0.dp
        } else {
            roundedCornerSize
        }
    val rightBottomCornerSize =
        if (promotionBubbleUiState.cornerStyle.squareBottomEnd) {
            0.dp
        } else {
            roundedCornerSize
        }
    // Clip comes before background, so the colour is drawn only inside the rounded shape;
    // reversing them would fill the full rectangle. Merging descendants makes accessibility
    // services treat the texts as one node. The tag embeds both bottom sizes, so each corner
    // variant gets a distinct tag.
    Column(
        modifier =
            modifier
                .l(promotionBubbleUiState.size)
                .clip(
                    RoundedCornerShape(
                        topStart = roundedCornerSize,
                        topEnd = roundedCornerSize,
                        bottomStart = leftBottomCornerSize,
                        bottomEnd = rightBottomCornerSize,
                    ),
                ).background(bb0.j_2)
                .semantics(
                    mergeDescendants = true,
                ) {}
                .testTag(
                    "message board promotion bubble $leftBottomCornerSize $rightBottomCornerSize",
                ),
        verticalArrangement = d.f,
        horizontalAlignment = t6.a.o,
    ) {
        // isNullOrBlank skips null, empty and whitespace-only text, and the check smart-casts
        // prefix to a non-null String for the Text below.
        if (!promotionBubbleUiState.prefix.isNullOrBlank()) {
            Text(
                text = promotionBubbleUiState.prefix,
                modifier =
                    Modifier
                        .padding(
                            horizontal = AppTheme.spacing.horizontalPadding,
                        ).testTag("message board promotion bubble prefix"),
                style =
                    AppTheme.typography.caption.copy(
                        color = bb0.c_3,
                    ),
                textAlign = a75.e,
                overflow = w85.c,
                maxLines = 2,
            )
        }
        // The value is drawn every time, even when blank. It uses the emphasis style where prefix
        // and suffix use caption, and it shares their two-line limit and overflow setting.
        Text(
            text = promotionBubbleUiState.value,
            modifier =
                Modifier
                    .padding(
                        horizontal = AppTheme.spacing.horizontalPadding,
                    ).testTag("message board promotion bubble value"),
            style =
                AppTheme.typography.emphasis.copy(
                    color = bb0.c_3,
                ),
            textAlign = a75.e,
            overflow = w85.c,
            maxLines = 2,
        )
        // The suffix follows the same rule as the prefix: it is left out when null or blank.
        if (!promotionBubbleUiState.suffix.isNullOrBlank()) {
            Text(
                text = promotionBubbleUiState.suffix,
                modifier =
                    Modifier
                        .padding(
                            horizontal = AppTheme.spacing.horizontalPadding,
                        ).testTag("message board promotion bubble suffix"),
                style =
                    AppTheme.typography.caption.copy(
                        color = bb0.c_3,
                    ),
                textAlign = a75.e,
                overflow = w85.c,
                maxLines = 2,
            )
        }
    }
}
