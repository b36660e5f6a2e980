/*
 * Draws a price block in Compose: a large euro amount followed by a smaller cent amount and a
 * footnote icon, chained toward the end of a ConstraintLayout. A main label and a bottom label are
 * pinned to the start, and a duration plus an optional original price sit under the cents. Every
 * text size and most vertical offsets are multiplied by fontSizeFraction, so the block scales
 * together. Below the layout, the Column adds fixed spacers, an optional divider, optional HTML
 * information from PriceViewState and a bottom padding chosen by the caller.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AppFontFamily
import de.talvovio.meincongstar.core.ui.secondaryText
import de.talvovio.meincongstar.core.util.html.Html as HtmlText
import obfuscated.PriceViewState

/**
 * Base size for the euro amount. PriceView multiplies it by fontSizeFraction and uses 42 percent
 * of it for the cents, so at 1f the cents are 60 x 0.42 = 25.2sp.
 */
internal val AmountTextStyle = TextStyle(
    fontFamily = AppFontFamily,
    fontWeight = FontWeight.f,
    fontSize = 60.sp,
    letterSpacing = (-0.5).sp,
)

/**
 * Used for the main label and scaled at the call site, so 22sp becomes 11sp at a fraction of 0.5f.
 */
internal val LabelTextStyle = TextStyle(
    fontFamily = AppFontFamily,
    fontWeight = FontWeight.f,
    fontSize = 22.sp,
)

/**
 * All text comes from state. showFootNotes only changes how the footnote icon is shown, since the
 * icon is always laid out. When onFootnoteClicked is null, a click on the icon does nothing.
 */
@Composable
fun PriceView(
    modifier: Modifier = Modifier,
    fillMaxWidth: Boolean,
    state: PriceViewState,
    dividerColor: Color? = null,
    bottomPadding: Dp = 10.dp,
    showFootNotes: Boolean,
    centerBottomLabel: Boolean = false,
    textColor: Color = MaterialTheme.colorScheme.c(),
    fontSizeFraction: Float = 1f,
    footnoteIconColor: Color = MaterialTheme.colorScheme.c(),
    onFootnoteClicked: (() -> Unit)? = null,
) {
    Column(modifier = modifier) {
        // Without full width, the layout wraps its content, so the start-pinned labels and the
        // end-pinned price chain are not spread to the screen edges.
        val constraintModifier = if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier
        ConstraintLayout(modifier = constraintModifier) {
            // All seven references are created up front; originalPrice stays unconstrained when
            // state.originalPrice is null.
            val (mainLabel, bottomLabel, recurringPrice, recurringPriceFraction, duration, originalPrice, footNote) =
                createRefs()

            Text(
                text = state.mainLabel ?: "",
                modifier = Modifier
                    .constrainAs(mainLabel) {
                        // Shares the euro amount's top and gets the same 8dp x fontSizeFraction
                        // downward nudge as the cents, so the label lines up with them.
                        top.linkTo(recurringPrice.top)
                        start.linkTo(parent.start)
                    }
                    .offset(y = 8.dp * fontSizeFraction)
                    .testTag("pricing main label"),
                color = textColor,
                maxLines = 1,
                style = LabelTextStyle.copy(fontSize = LabelTextStyle.fontSize * fontSizeFraction),
            )

            val bottomLabelOffset = if (centerBottomLabel) 12.dp else 0.dp
            val secondaryTextFontSize = MaterialTheme.typography.secondaryText.fontSize
            val bottomLabelFontSize = if (centerBottomLabel) {
                // The inverse fraction is truncated before scaling. At 1f the factor is 1 x 1.5 =
                // 1.5; at 0.4f, 2.5 truncates to 2 and the factor is 3.
                secondaryTextFontSize * ((1 / fontSizeFraction).toInt() * 1.5f)
            } else {
                // The fraction is truncated to a whole number, so the default 1f leaves the
                // secondary text size as it is.
                secondaryTextFontSize * fontSizeFraction.toInt()
            }
            val bottomLabelStyle = if (centerBottomLabel) {
                MaterialTheme.typography.g.copy(fontSize = bottomLabelFontSize)
            } else {
                MaterialTheme.typography.secondaryText.copy(fontSize = bottomLabelFontSize)
            }
            Text(
                text = state.bottomLabel ?: "",
                modifier = Modifier
                    .constrainAs(bottomLabel) {
                        bottom.linkTo(recurringPrice.bottom)
                        start.linkTo(parent.start)
                        // Linking both start and end centers the bottom label horizontally;
                        // otherwise it stays at the start edge.
                        if (centerBottomLabel) {
                            end.linkTo(parent.end)
                        }
                    }
                    .offset(x = bottomLabelOffset * 0.8f, y = bottomLabelOffset)
                    .testTag("pricing bottom label"),
                color = textColor,
                maxLines = 1,
                style = bottomLabelStyle,
            )

            Text(
                text = state.euroAmount,
                modifier = Modifier
                    .constrainAs(recurringPrice) {
                        // Linking top and bottom to the parent lets the euro amount set the
                        // layout's height. Ending at the cents' start chains the price toward the
                        // end.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(recurringPriceFraction.start)
                    }
                    .testTag("pricing euro amount"),
                color = textColor,
                maxLines = 1,
                style = AmountTextStyle.copy(
                    fontSize = AmountTextStyle.fontSize * fontSizeFraction,
                    fontWeight = FontWeight.f,
                ),
            )

            Text(
                text = state.centAmount,
                modifier = Modifier
                    .constrainAs(recurringPriceFraction) {
                        top.linkTo(recurringPrice.top)
                        // The cents end where the footnote icon starts; when the icon is hidden at
                        // 0dp, the cents reach the parent's end.
                        end.linkTo(footNote.start)
                    }
                    .offset(y = 8.dp * fontSizeFraction)
                    .testTag("pricing cent amount"),
                color = textColor,
                style = AmountTextStyle.copy(
                    fontSize = AmountTextStyle.fontSize * (fontSizeFraction * 0.42f),
                    fontWeight = FontWeight.f,
                ),
            )

            Text(
                text = state.duration,
                modifier = Modifier
                    .constrainAs(duration) {
                        // Starts under the cents and shares the euro amount's bottom; it is then
                        // lifted by 10dp x fontSizeFraction.
                        start.linkTo(recurringPriceFraction.start)
                        bottom.linkTo(recurringPrice.bottom)
                    }
                    .offset(y = -(10.dp * fontSizeFraction))
                    .testTag("pricing duration"),
                color = textColor,
                style = MaterialTheme.typography.secondaryText,
            )

            // Composed only when an original price exists; the text is a string resource formatted
            // with that price and rendered as HTML.
            if (state.originalPrice != null) {
                HtmlText(
                    stringResource(R.string.original_price_cdata, state.originalPrice),
                    Modifier
                        .constrainAs(originalPrice) {
                            // Offsets do not move constraint anchors, so the duration's upward
                            // 10dp x fontSizeFraction is repeated here to keep both texts level,
                            // with a 4dp gap after the duration.
                            start.linkTo(duration.end)
                            bottom.linkTo(duration.bottom)
                        }
                        .offset(x = 4.dp, y = -(10.dp * fontSizeFraction))
                        .testTag("pricing replacement"),
                    MaterialTheme.typography.secondaryText.copy(
                        color = textColor,
                        fontSize = MaterialTheme.typography.secondaryText.fontSize * fontSizeFraction,
                    ),
                )
            }

            // Always composed so the cents keep an end anchor. When showFootNotes is false, the
            // icon is transparent and 0dp in size, so it takes no room and leaves no area to tap.
            Image(
                painter = painterResource(R.drawable.ic_footnote_white),
                contentDescription = "Icon Fu\u00dfnote",
                modifier = Modifier
                    .clickable { onFootnoteClicked?.invoke() }
                    .alpha(if (showFootNotes) 1f else 0f)
                    .size(if (showFootNotes) 16.dp else 0.dp)
                    .constrainAs(footNote) {
                        top.linkTo(recurringPriceFraction.top)
                        bottom.linkTo(duration.bottom)
                        end.linkTo(parent.end)
                    }
                    .testTag("pricing footnote icon"),
                colorFilter = ColorFilter.tint(footnoteIconColor),
            )
        }

        // A fixed 4dp gap comes first, then the divider only if dividerColor is given, then a
        // fixed 10dp gap.
        Spacer(modifier = Modifier.height(4.dp))
        dividerColor?.let { color ->
            Divider(color = color)
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Optional HTML text, coloured and scaled like the other texts.
        state.information?.let { information ->
            HtmlText(
                information,
                Modifier.testTag("pricing information"),
                MaterialTheme.typography.j.copy(
                    color = textColor,
                    fontSize = MaterialTheme.typography.j.fontSize * fontSizeFraction,
                ),
            )
        }
        // bottomPadding, 10dp by default, always closes the column, even when there is no
        // information text.
        Spacer(modifier = Modifier.height(bottomPadding))
    }
}
