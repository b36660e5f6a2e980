/*
 * Compose label pieces for product cards: a one-line partner card hint, a promotion pill and a
 * specification tag. Each one clips a coloured background to a rounded shape and pads its text
 * with shared DesignTokens spacing and typography. Colours come from LabelColors or from the
 * caller, and every label carries a test tag for UI tests.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.zIndex
import de.talvovio.meincongstar.R

/**
 * Shows the partner card hint string in one ellipsized line on a rounded, coloured background. The
 * caller's modifier applies to the outer column.
 */
@Composable
fun PartnerCardHint(
    modifier: Modifier = Modifier,
    testTag: String
) {
    val shape = RoundedCornerShape(CornerRadii.hint.radius)
    val colors = LabelColors.partnerHint
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .clip(shape)
            .background(colors.background)
    ) {
        Text(
            text = stringResource(id = R.string.current_product_partner_card_hint),
            modifier = Modifier
                .testTag(testTag)
                .padding(
                    horizontal = DesignTokens.spacing.labelHorizontal,
                    vertical = DesignTokens.spacing.hintVertical
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = DesignTokens.typography.label.copy(color = colors.text)
        )
    }
}

/**
 * Draws a promotion text pill. Its colours and shape default to the promotion tokens, but each
 * call can override them.
 */
@Composable
fun PromotionLabel(
    text: String,
    modifier: Modifier = Modifier,
    testTag: String = "promotion label text",
    textColor: Color = LabelColors.promotion.text,
    backgroundColor: Color = LabelColors.promotion.background,
    shape: RoundedCornerShape = RoundedCornerShape(DesignTokens.spacing.promotionCorner),
) {
    val spacing = DesignTokens.spacing
    Box(
        modifier = modifier
            .padding(end = spacing.labelEnd)
            .zIndex(1f)
    ) {
        LabelText(
            text = text,
            style = DesignTokens.typography.label.copy(color = textColor),
            modifier = Modifier
                .testTag(testTag)
                .clip(shape)
                .background(backgroundColor)
                .padding(horizontal = spacing.labelHorizontal, vertical = spacing.labelVertical),
        )
    }
}

/**
 * Specification tag label. The caller's test tag is always prefixed to a fixed suffix, and the
 * text doubles as the content description.
 */
@Composable
fun SpecificationLabel(
    text: String,
    testTag: String = ""
) {
    val spacing = DesignTokens.spacing
    val colors = LabelColors.specification
    LabelText(
        text = text,
        style = DesignTokens.typography.label.copy(color = colors.text),
        modifier = Modifier
            .testTag("$testTag specification label text")
            .clip(RoundedCornerShape(spacing.specificationCorner))
            .background(colors.background)
            .padding(horizontal = spacing.labelHorizontal, vertical = spacing.labelVertical)
            .withDescription(text),
        contentDescription = text,
    )
}
