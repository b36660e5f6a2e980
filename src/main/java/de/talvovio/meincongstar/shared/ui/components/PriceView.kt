/*
 * Draws a price block from a PriceState: a large euro amount with a smaller cent part, two
 * left-hand labels, a duration line, an optional original price and a footnote icon, followed by
 * an optional dotted divider and optional HTML information text. A ConstraintLayout places every
 * text relative to the euro amount. The euro amount, cent amount and footnote icon are chained end
 * to start, so they sit against the right edge while the labels sit against the left. Visibility
 * of the icon and divider and the footnote tap handler come from the caller, not from the state.
 */
package de.talvovio.meincongstar.shared.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.util.html.HtmlCompat

/**
 * fillMaxWidth only affects the inner ConstraintLayout, while modifier goes to the outer Column. A
 * null onFootnoteClicked leaves the icon clickable but the tap does nothing.
 */
@Composable
fun PriceView(
    modifier: Modifier = Modifier,
    fillMaxWidth: Boolean,
    state: PriceState,
    dividerColor: Color? = null,
    showFootNotes: Boolean,
    onFootnoteClicked: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Without fillMaxWidth the layout wraps its content, so the left labels and the right
        // price cluster have no stretched gap between them.
        ConstraintLayout(
            modifier = if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier,
        ) {
            // The replacement reference is always created, but it is only constrained when an
            // original price exists.
            val (
                mainLabel,
                bottomLabel,
                recurringPrice,
                recurringPriceFraction,
                duration,
                replacement,
                footNote,
            ) = createRefs()

            Text(
                text = state.mainLabel.orEmpty(),
                modifier = Modifier
                    .constrainAs(mainLabel) {
                        // This lines up with the cent amount's top, and both use the same 8dp
                        // offset, so the label and the cents share a top line.
                        top.linkTo(recurringPrice.top)
                        start.linkTo(parent.start)
                    }
                    .offset(y = 8.dp)
                    .testTag("pricing main label"),
                color = MaterialTheme.colors.e(),
                maxLines = 1,
                style = MaterialTheme.typography.g().copy(fontWeight = FontWeight.i()),
            )

            Text(
                text = state.bottomLabel.orEmpty(),
                modifier = Modifier
                    .constrainAs(bottomLabel) {
                        // The -12dp lift matches the duration's offset, so the bottom label and
                        // the duration sit on the same line.
                        bottom.linkTo(recurringPrice.bottom)
                        start.linkTo(parent.start)
                    }
                    .offset(y = -12.dp)
                    .testTag("pricing bottom label"),
                color = MaterialTheme.colors.e(),
                maxLines = 1,
                style = MaterialTheme.typography.b(),
            )

            Text(
                text = state.euroAmount,
                modifier = Modifier
                    .constrainAs(recurringPrice) {
                        // Linking top and bottom centres the euro amount vertically. Its
                        // horizontal place comes only from the chain through the cent amount and
                        // icon to the parent end.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(recurringPriceFraction.start)
                    }
                    .testTag("pricing euro amount"),
                color = MaterialTheme.colors.e(),
                maxLines = 1,
                style = MaterialTheme.typography.e().copy(fontWeight = FontWeight.i()),
            )

            // The cent amount uses the euro amount's style at a reduced font size
            Text(
                modifier = Modifier
                    .constrainAs(recurringPriceFraction) {
                        // At 0.42 of the euro size, a 48sp euro amount gives cents of about
                        // 20.2sp.
                        top.linkTo(recurringPrice.top)
                        end.linkTo(footNote.start)
                    }
                    .offset(y = 8.dp)
                    .testTag("pricing cent amount"),
                text = state.centAmount,
                color = MaterialTheme.colors.e(),
                style = MaterialTheme.typography.e().copy(
                    fontWeight = FontWeight.i(),
                    fontSize = MaterialTheme.typography.e().fontSize * 0.42f,
                ),
            )

            Text(
                text = state.duration,
                modifier = Modifier
                    .constrainAs(duration) {
                        // Starting at the cent amount's start places the duration under the cents
                        // rather than under the euros.
                        start.linkTo(recurringPriceFraction.start)
                        bottom.linkTo(recurringPrice.bottom)
                    }
                    .offset(y = -12.dp)
                    .testTag("pricing duration"),
                color = MaterialTheme.colors.e(),
                style = MaterialTheme.typography.b(),
            )

            // Offsets do not move constraint anchors, so the replacement repeats the duration's
            // -12dp to stay level with it, plus a 4dp gap after it.
            if (state.originalPrice != null) {
                HtmlCompat(
                    text = stringResource(R.string.original_price_cdata, state.originalPrice),
                    style = MaterialTheme.typography.b().copy(color = MaterialTheme.colors.e()),
                    modifier = Modifier
                        .constrainAs(replacement) {
                            start.linkTo(duration.end)
                            bottom.linkTo(duration.bottom)
                        }
                        .offset(x = 4.dp, y = -12.dp)
                        .testTag("pricing replacement"),
                )
            }

            // Hidden footnote icons stay in the layout but take no width
            Image(
                modifier = Modifier
                    .clickable {
                        // The callback runs only when it is non-null.
                        onFootnoteClicked?.invoke()
                    }
                    .alpha(if (showFootNotes) 1f else 0f)
                    .width(if (showFootNotes) 16.dp else 0.dp)
                    .constrainAs(footNote) {
                        // The icon spans from the top of the cents to the bottom of the duration.
                        // Its parent-end link anchors the whole right-hand chain. When the icon is
                        // hidden its width is zero, so the cents end at the parent edge.
                        top.linkTo(recurringPriceFraction.top)
                        bottom.linkTo(duration.bottom)
                        end.linkTo(parent.end)
                    }
                    .testTag("pricing footnote icon"),
                painter = painterResource(R.drawable.ic_footnote_white),
                contentDescription = "Icon Fußnote",
                colorFilter = ColorFilter.tint(MaterialTheme.colors.e()),
            )
        }

        // Both spacers stay when there is no divider, leaving a 14dp gap.
        Spacer(modifier = Modifier.height(4.dp))

        if (dividerColor != null) {
            DottedDivider(color = dividerColor)
        }

        Spacer(modifier = Modifier.height(10.dp))

        // The information text renders as HTML only when it is non-null. The trailing 10dp spacer
        // is always added.
        state.information?.let { information ->
            HtmlCompat(
                text = information,
                modifier = Modifier.testTag("pricing information")
            )
        }

        Spacer(modifier = Modifier.height(10.dp))
    }
}
