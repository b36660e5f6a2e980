/*
 * Renders a data volume as an amount text, an optional " - max" text and a unit text inside one
 * ConstraintLayout, optionally followed by a replacement line built from the original volume. Each
 * amount is formatted with no decimals when it is a natural number and one decimal otherwise.
 * Whether the amount is a range decides both which texts exist and how they are anchored, and the
 * incomingMessage flag decides whether the replacement text sits beside or below the amount.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.TextWithoutVerticalPadding as DescribedText
import obfuscated.DataVolumeUiState
import obfuscated.DataVolumeViewTestTags as DataVolumeTestTags
import obfuscated.DataVolumeViewTypography
import obfuscated.FairDimensions as Dimensions
import androidx.compose.material3.Text
import obfuscated.isNaturalNumber

@Composable
fun DataVolumeView(
    modifier: Modifier = Modifier,
    dataVolumeUiState: DataVolumeUiState,
    dataVolumeViewTypography: DataVolumeViewTypography,
    dataVolumeTestTags: DataVolumeTestTags,
    @StringRes replacementText: Int = R.string.original_data_volume
) {
    // Merging descendants makes accessibility services treat all texts as a single node, so
    // amount, range and unit are read together.
    ConstraintLayout(
        modifier = modifier.semantics(mergeDescendants = true) {}
    ) {
        // The max and replacement refs are always created, but their texts are composed only in
        // some cases.
        val (min, max, actual, replacement) = createRefs()

        val minAmount = dataVolumeUiState.actual.min
        val maxAmount = dataVolumeUiState.actual.max

        // String.format uses the default locale, so 2.5 may appear as "2,5"; a natural number such
        // as 5.0 becomes "5".
        val minString = if (minAmount.isNaturalNumber()) "%.0f".format(minAmount) else "%.1f".format(minAmount)
        val maxString = if (maxAmount.isNaturalNumber()) "%.0f".format(maxAmount) else "%.1f".format(maxAmount)

        // A range "min - max" is shown only when both amounts differ and a maximum is set
        val isRange = minAmount != maxAmount && maxAmount != 0.0

        // The min text ends where the next text starts: the max text for a range, otherwise the
        // unit.
        val actualAnchor = if (isRange) {
            max.start
        } else {
            actual.start
        }

        DescribedText(
            text = minString,
            style = dataVolumeViewTypography.styleAmount,
            modifier = Modifier
                .constrainAs(min) {
                    // For a range min 1.0 and max 3.0 this yields "1" then " - 3" then the unit,
                    // chained left to right.
                    end.linkTo(actualAnchor)
                }
                .testTag("${dataVolumeTestTags.tagAmount} min")
        )

        if (isRange) {
            DescribedText(
                text = " - $maxString",
                style = dataVolumeViewTypography.styleAmount,
                modifier = Modifier
                    .constrainAs(max) {
                        // The max text is pinned between the min text and the unit, closing the
                        // chain from both sides.
                        end.linkTo(actual.start)
                    }
                    .testTag("${dataVolumeTestTags.tagAmount} max"),
                contentDescription = "${stringResource(R.string.max_amount_until)} $maxString"
            )
        }

        DescribedText(
            text = dataVolumeUiState.actual.unit,
            style = dataVolumeViewTypography.styleUnit,
            modifier = Modifier
                .constrainAs(actual) {
                    // The unit is chained to max.end with a range and to min.end otherwise, so it
                    // always follows the last amount text.
                    start.linkTo(if (isRange) max.end else min.end)
                    // Top-aligning with min keeps the unit level with the amount even though it
                    // uses a different style.
                    top.linkTo(min.top)
                }
                .padding(start = Dimensions.spacing.textGap)
                .testTag(dataVolumeTestTags.tagUnit)
        )

        // Only original.min and original.unit are shown, and never alongside a range.
        val replacementAmount = dataVolumeUiState.original
        if (replacementAmount != null && !isRange) {
            // Below the amount the replacement aligns flush with min.start, so the gap used for
            // the beside layout is dropped.
            val replacementPadding = if (dataVolumeUiState.incomingMessage) 0.dp else Dimensions.spacing.textGap
            Text(
                text = stringResource(
                    replacementText,
                    if (replacementAmount.min.isNaturalNumber()) "%.0f".format(replacementAmount.min) else "%.1f".format(replacementAmount.min),
                    replacementAmount.unit
                ),
                style = dataVolumeViewTypography.styleReplacement,
                modifier = Modifier
                    .padding(start = replacementPadding)
                    .constrainAs(replacement) {
                        // With an incoming message the replacement wraps to a new line under the
                        // amount; otherwise it shares the amount's baseline after it.
                        if (dataVolumeUiState.incomingMessage) {
                            start.linkTo(min.start)
                            top.linkTo(min.bottom)
                        } else {
                            start.linkTo(min.end)
                            baseline.linkTo(min.baseline)
                        }
                    }
                    .testTag(dataVolumeTestTags.tagReplacement)
            )
        }
    }
}
