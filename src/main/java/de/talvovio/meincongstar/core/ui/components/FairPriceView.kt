/*
 * Draws one price line in a single ConstraintLayout: an optional label, the minimum price with its
 * cents, an optional upper price with cents, a euro sign, a duration, a footnote icon and an
 * optional original-price text. Each element is attached to the one before it, so the shown or
 * hidden fractions and range decide which reference the next element links to. A Spacer under the
 * layout adds caller-chosen space. Every test tag ends with the index, so views rendered with
 * different indices get distinct tags.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.TextWithoutVerticalPadding
import de.talvovio.meincongstar.core.util.html.Html as HtmlCompatText

import obfuscated.FairColors
import obfuscated.FairDimensions
import obfuscated.FairPriceState
import obfuscated.FairPriceTextStyles

/**
 * When shouldShowPriceFractionIfNecessary is false, no cent text is composed; when true, a
 * fraction equal to "00" is still left out. The footnote Image is always composed and is only
 * hidden by zero alpha and zero size when showFootNotes is false. A null onFootnoteClick makes a
 * tap do nothing.
 */
@Composable
fun FairPriceView(
    modifier: Modifier = Modifier,
    state: FairPriceState,
    bottomPadding: Dp = 10.dp,
    shouldShowPriceFractionIfNecessary: Boolean = true,
    showFootNotes: Boolean = false,
    textStyles: FairPriceTextStyles = FairPriceTextStyles(),
    index: Int = 0,
    onFootnoteClick: (() -> Unit)? = null,
) {

    Column(modifier = modifier) {
        // mergeDescendants turns the price parts into one accessibility node, so a screen reader
        // reads price, unit and duration together.
        ConstraintLayout(
            modifier = Modifier.semantics(mergeDescendants = true) {
            }
        ) {
            // Refs for elements that are not composed in this pass, such as a hidden fraction, are
            // created anyway but are only linked to under the same conditions that compose them.
            val (mainLabel, minPrice, minPriceFraction, maxPrice, maxPriceFraction, duration, replacement, unit, footNote) =
                createRefs()

            // A null label renders as empty text. The price then keeps no top link to it and sits
            // at the top of the layout.
            Text(
                text = state.mainLabel ?: "",
                modifier = Modifier
                    .constrainAs(mainLabel) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(bottom = FairDimensions.spacing.labelBottomPadding)
                    .testTag("pricing main label $index")
                    .clearAndSetSemantics {
                    },
                color = FairColors.palette.text,
                maxLines = 1,
                style = textStyles.mainLabel
            )

            // For example, "99" shows the cent text and "00" hides it.
            val shouldShowMinPriceFraction =
                shouldShowPriceFractionIfNecessary && state.minPriceFraction != "00"

            TextWithoutVerticalPadding(
                text = state.minPrice,
                style = textStyles.price.copy(color = FairColors.palette.text),
                modifier = Modifier
                    .constrainAs(minPrice) {
                        // The top link is made only when a label exists, so the price does not
                        // hang under an empty label row.
                        if (state.mainLabel != null) {
                            top.linkTo(mainLabel.bottom)
                        }
                        if (shouldShowMinPriceFraction) {
                            // While the fraction is shown, the price's end and the fraction's
                            // start are linked to each other, which keeps the two texts side by
                            // side.
                            end.linkTo(minPriceFraction.start)
                        }
                    }
                    .testTag("pricing euro min amount $index")
            )

            if (shouldShowMinPriceFraction) {
                TextWithoutVerticalPadding(
                    text = state.minPriceFraction,
                    style = textStyles.priceFraction.copy(color = FairColors.palette.text),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(minPriceFraction) {
                            // Aligning to the price's top rather than its baseline raises the
                            // cents to the top edge of the euro amount.
                            top.linkTo(minPrice.top)
                            start.linkTo(minPrice.end)
                        }
                        .padding(start = FairDimensions.spacing.elementGap)
                        .testTag("pricing cent min amount $index")
                )
            }

            // The range is shown only for a different upper amount. For example, min "9" and max
            // "12" give " - 12", and max "9" shows nothing more.
            val hasMax =
                state.maxPrice != null && state.maxPrice != state.minPrice
            // A null upper fraction is not "00", so it counts as shown and renders as empty text.
            val hasMaxFraction =
                shouldShowPriceFractionIfNecessary && state.maxPriceFraction != "00"

            if (hasMax) {
                TextWithoutVerticalPadding(
                    text = " - ${state.maxPrice}",
                    modifier = Modifier
                        .constrainAs(maxPrice) {
                            top.linkTo(minPrice.top)
                            // The upper amount follows whichever element ends the minimum part:
                            // the cents when shown, otherwise the euro amount.
                            start.linkTo((if (shouldShowMinPriceFraction) minPriceFraction else minPrice).end)
                        }
                        .testTag("pricing euro max amount $index"),
                    style = textStyles.price.copy(color = FairColors.palette.text),
                    contentDescription = "${stringResource(R.string.max_amount_until)} ${state.maxPrice}",
                )
                if (hasMaxFraction) {
                    TextWithoutVerticalPadding(
                        text = state.maxPriceFraction ?: "",
                        style = textStyles.priceFraction.copy(color = FairColors.palette.text),
                        contentDescription = null,
                        modifier = Modifier
                            .constrainAs(maxPriceFraction) {
                                top.linkTo(maxPrice.top)
                                start.linkTo(maxPrice.end)
                            }
                            .padding(start = FairDimensions.spacing.elementGap)
                            .testTag("pricing cent max amount $index")
                    )
                }
            }

            // The currency unit starts at the fraction when one is shown, otherwise after the price
            val target = if (hasMax) {
                // The link goes to the fraction's start, not its end, so the euro sign sits on the
                // baseline under the raised cents instead of after them.
                if (hasMaxFraction) maxPriceFraction.start else maxPrice.end
            } else if (shouldShowMinPriceFraction) {
                minPriceFraction.start
            } else {
                minPrice.end
            }

            TextWithoutVerticalPadding(
                text = "€",
                style = textStyles.currency.copy(color = FairColors.palette.text),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(unit) {
                        start.linkTo(target)
                        // Every baseline-aligned element uses the minimum price's baseline. The
                        // upper amount shares its top, so the whole row stays on one line.
                        baseline.linkTo(minPrice.baseline)
                    }
                    .padding(start = FairDimensions.spacing.elementGap)
                    .testTag("pricing currency unit $index")
            )

            Text(
                modifier = Modifier
                    .constrainAs(duration) {
                        // The duration always follows the euro sign.
                        start.linkTo(unit.end)
                        baseline.linkTo(minPrice.baseline)
                    }
                    .padding(start = FairDimensions.spacing.elementGap)
                    .testTag("pricing duration $index"),
                text = state.duration,
                style = textStyles.duration.copy(color = FairColors.palette.text)
            )

            // The click handler is applied before the size modifier, so at zero size the icon's
            // clickable area also collapses.
            Image(
                modifier = Modifier
                    .fairClickable { onFootnoteClick?.invoke() }
                    .alpha(if (showFootNotes) 1f else 0f)
                    .size(if (showFootNotes) FairDimensions.spacing.footnoteIconSize else 0.dp)
                    .constrainAs(footNote) {
                        // Bottom alignment to the duration keeps the icon low on the line, beside
                        // the duration text.
                        start.linkTo(duration.end)
                        bottom.linkTo(duration.bottom)
                    }
                    .padding(
                        start = FairDimensions.spacing.footnotePadding,
                        bottom = FairDimensions.spacing.footnotePadding
                    )
                    .testTag("pricing footnote icon $index"),
                painter = painterResource(id = R.drawable.ic_footnote_filled),
                contentDescription = "Icon Fußnote",
                colorFilter = ColorFilter.tint(FairColors.palette.icon)
            )

            // The original price is formatted into a string resource and rendered as HTML. It is
            // shown only when state carries a value.
            if (state.originalPrice != null) {
                HtmlCompatText(
                    stringResource(R.string.original_price_cdata, state.originalPrice),
                    style = textStyles.replacement.copy(color = FairColors.palette.text),
                    modifier = Modifier
                        .constrainAs(replacement) {
                            // The text follows the icon only when footnotes are shown; otherwise
                            // it attaches directly to the duration, past the zero-size icon.
                            start.linkTo((if (showFootNotes) footNote else duration).end)
                            baseline.linkTo(duration.baseline)
                        }
                        .padding(start = FairDimensions.spacing.elementGap)
                        .testTag("pricing replacement $index")
                )
            }
        }

        // Space below the layout comes from bottomPadding, which is 10.dp by default.
        Spacer(modifier = Modifier.height(bottomPadding))
    }

}
