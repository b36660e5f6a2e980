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
import androidx.compose.ui.text.AnnotatedString

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.cardClickable
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.BaseCard
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardContent
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardRowFromResource
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.InfoBox

import obfuscated.AppShapes
import obfuscated.AppTheme
import obfuscated.CardState
import obfuscated.ClickAction
import obfuscated.Colors
import obfuscated.InfoBoxContent

@Composable
fun SmsTelephonyCardLarge(
    data: CardState?,
    modifier: Modifier = Modifier,
    onClick: ClickAction? = null
) {
    // A null state renders nothing: no card, no click target, no test tags.
    if (data == null) return

    val type = data.type
    // Test tags are built from the lowercased type name, e.g. a type named SMS gives "sms card
    // main layout overview large".
    val testTagPrefix = type.name.lowercase()
    val testTagSuffix = "overview large"
    BaseCard(
        modifier = modifier
            .clip(RoundedCornerShape(AppShapes.corners.card))
            .cardClickable(
                enabled = onClick != null,
                onClickLabel = onClick?.onClickLabel(),
                onClick = { onClick?.onClick?.invoke() }
            )
            .testTag("$testTagPrefix card main layout overview large")
            .semantics(mergeDescendants = true) { }
    ) {
        Column {
            SmsTelephonyCardHeader(data.headline, type, testTagSuffix, onClick, Modifier.fillMaxWidth())

            val progressInfo = data.progressInfo
            // Values are shown only when amountLeft is present; a missing totalAmount still
            // renders, as an empty string.
            if (progressInfo?.amountLeft != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimensions.contentPaddingDefault)
                ) {
                    SmsTelephonyCardValues(
                        amountUsed = progressInfo.amountLeft,
                        totalAmount = progressInfo.totalAmount ?: "",
                        type = type,
                        testTagSuffix = testTagSuffix,
                        colorScheme = data.colorScheme
                    )
                    // An empty subheadline skips the subtitle instead of leaving an empty slot
                    // beside the values.
                    if (data.subheadline.isNotEmpty())
                        SmsTelephonyCardSubtitle(data, testTagSuffix = testTagSuffix)
                }
            } else if (data.errorInfo != null) {
                CardContent(
                    heading = data.errorInfo.headline,
                    description = data.errorInfo.description,
                    headingTestTag = "$testTagPrefix error_title $testTagSuffix",
                    descriptionTestTag = "$testTagPrefix error_description $testTagSuffix",
                    modifier = Modifier.padding(top = AppTheme.dimensions.contentPaddingDefault)
                )
            }

            // Independent of the amountLeft/errorInfo branch, so the indicator also shows beside
            // an error or with no values row; only a null percent hides it.
            if (progressInfo?.progressInPercent != null) {
                val usagePercentage = progressInfo.progressInPercent
                CardProgressIndicator(
                    percent = usagePercentage,
                    color = Colors.scheme.primary,
                    modifier = Modifier.testTag(
                        if (progressInfo.linearProgressIndicatorColor) "$testTagPrefix flat card progress indicator" else "$testTagPrefix card progress indicator"
                    ),
                    linear = progressInfo.linearProgressIndicatorColor
                )
            }

            if (data.hintInfo != null) {
                InfoBox(
                    data.hintInfo, InfoBoxContent(
                        iconTestTag = "$testTagPrefix card hint image $testTagSuffix",
                        textTestTag = "$testTagPrefix card hint text $testTagSuffix"
                    ),
                    iconRes = R.drawable.fair_error_hint_outline,
                    modifier = Modifier.padding(top = AppTheme.dimensions.contentPaddingSmall)
                )
            }

            if (data.validityDate != null)
                CardRowFromResource(
                    labelResId = R.string.remaining_time,
                    labelTestTag = "$testTagPrefix consumption card remaining time $testTagSuffix",
                    value = AnnotatedString(data.validityDate),
                    modifier = Modifier.padding(top = AppTheme.dimensions.contentPaddingSmall)
                )
        }
    }
}
