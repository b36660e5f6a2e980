/*
 * Draws a large usage card for a consumption state inside a clickable BaseCard, stacking a header,
 * then either the usage values (with an optional subtitle) or an error block, then an optional
 * linear progress bar, hint box and remaining-time row. Each section appears only when its field
 * in the state is set, so a partly filled state draws a shorter card. All test tags share a prefix
 * built from the type name and, mostly, the "overview large" suffix.
 */
package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.cardClickable
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.BaseCard
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardError
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardRow
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.InfoBox

import obfuscated.AppTheme
import obfuscated.CardState
import obfuscated.CardIcon
import obfuscated.FairTheme
import obfuscated.InfoBoxContent

@Composable
fun SmsTelephonyCardLarge(
    cardState: CardState?,
    modifier: Modifier = Modifier,
    onNavigateToDetails: CardIcon? = null
) {
    val data = cardState
    val onClick = onNavigateToDetails
    // A null state draws nothing at all, not even an empty card frame.
    if (data == null) return

    val type = data.type
    // Lowercasing the type name gives every test tag a per-type prefix, so cards of different
    // types can be told apart in UI tests.
    val testTagPrefix = type.name.lowercase()
    val testTagSuffix = "overview large"
    // Clicking is enabled only when an icon action is passed, and its accessibility label comes
    // from that icon's content description resource. Merging descendants exposes the whole card as
    // one semantic node.
    BaseCard(
        modifier = modifier
            .clip(RoundedCornerShape(FairTheme.corners.medium))
            .cardClickable(
                enabled = onClick != null,
                onClickLabel = onClick?.contentDescription?.let { stringResource(it) },
                onClick = { onClick?.onClick?.invoke() }
            )
            .testTag("$testTagPrefix card main layout overview large")
            .semantics(mergeDescendants = true) { }
    ) {
        Column {
            SmsTelephonyCardHeader(data.title, type, testTagSuffix, onClick, Modifier.fillMaxWidth())

            val progressInfo = data.values
            // Values show only when a label exists, and a missing unit becomes an empty string.
            // The error block is just the fallback, so a state with both a label and an error
            // shows the values and hides the error.
            if (progressInfo?.label != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimensions.contentPaddingDefault)
                ) {
                    SmsTelephonyCardValues(
                        value = progressInfo.label,
                        unit = progressInfo.unit ?: "",
                        type = type,
                        testTagSuffix = testTagSuffix,
                        config = data.config
                    )
                    // The subtitle sits in the same row as the values and is skipped when its text
                    // is empty.
                    if (data.subtitle.isNotEmpty())
                        SmsTelephonyCardSubtitle(data, testTagSuffix = testTagSuffix)
                }
            } else if (data.error != null) {
                CardError(
                    title = data.error.title,
                    subTitle = data.error.subtitle,
                    testTagTitle = "$testTagPrefix error_title $testTagSuffix",
                    testTagSubTitle = "$testTagPrefix error_description $testTagSuffix",
                    modifier = Modifier.padding(top = AppTheme.dimensions.contentPaddingDefault)
                )
            }

            // This check does not depend on the label or error branch, so a progress bar can
            // appear beneath an error block too.
            if (progressInfo?.progress != null) {
                val usagePercentage = progressInfo.progress
                // The tag switches at 1f: a progress of 0.75 gives "card progress indicator",
                // while 1.0 or 1.2 gives "flat card progress indicator".
                CardProgressIndicator(
                    percent = usagePercentage,
                    color = FairTheme.colors.primary,
                    modifier = Modifier.testTag(
                        if (usagePercentage >= 1f) "$testTagPrefix flat card progress indicator" else "$testTagPrefix card progress indicator"
                    ),
                    linear = true
                )
            }

            if (data.hint != null) {
                // The hint always uses the error-hint outline icon and a smaller top padding than
                // the values row.
                InfoBox(
                    data.hint, InfoBoxContent(
                        imageContentTag = "$testTagPrefix card hint image $testTagSuffix",
                        labelTestTag = "$testTagPrefix card hint text $testTagSuffix"
                    ),
                    imageResourceId = R.drawable.fair_error_hint_outline,
                    modifier = Modifier.padding(top = AppTheme.dimensions.contentPaddingSmall)
                )
            }

            // The raw validity text is wrapped unchanged as an AnnotatedString beside the
            // remaining-time label.
            if (data.validityDate != null)
                CardRow(
                    labelId = R.string.remaining_time,
                    testTag = "$testTagPrefix consumption card remaining time $testTagSuffix",
                    value = AnnotatedString(data.validityDate),
                    modifier = Modifier.padding(top = AppTheme.dimensions.contentPaddingSmall)
                )
        }
    }
}
