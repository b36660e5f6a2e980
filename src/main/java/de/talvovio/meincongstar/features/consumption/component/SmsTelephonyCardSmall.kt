/*
 * Draws a small consumption card from a nullable CardState. When the state is null it draws
 * nothing; otherwise it shows a clipped BaseCard with a header, then either the value row (with an
 * optional subtitle) or the state's error. The optional CardIcon supplies both the click action
 * and its accessibility label. Each test tag starts with the lowercase name of the state's type
 * and ends with "overview small".
 */
package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics

import de.talvovio.meincongstar.core.ui.components.cardClickable
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.BaseCard
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardError

import obfuscated.AppTheme
import obfuscated.CardState
import obfuscated.CardIcon
import obfuscated.FairTheme

@Composable
fun SmsTelephonyCardSmall(
    cardState: CardState? = null,
    modifier: Modifier = Modifier,
    onNavigateToDetails: CardIcon? = null
) {
    val data = cardState
    val onClick = onNavigateToDetails
    // Returning before BaseCard means a null state emits no layout at all, so callers get neither
    // an empty card nor a placeholder.
    if (data == null) return

    // If the type's name were TELEPHONY, the card's tag would read "telephony card main layout
    // overview small".
    val testTagPrefix = data.type.name.lowercase()

    BaseCard(
        modifier = modifier
            .clip(RoundedCornerShape(FairTheme.corners.medium))
            .cardClickable(
                enabled = onClick != null,
                onClickLabel = onClick?.contentDescription?.let { stringResource(it) },
                onClick = { onClick?.onClick?.invoke() }
            )
            .testTag("$testTagPrefix card main layout overview small")
            .semantics(mergeDescendants = true) { },
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.cardContentSpacing)) {
            SmsTelephonyCardHeader(
                testTagSuffix = "overview small",
                title = data.title,
                type = data.type,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth()
            )
            // Values are shown when present, otherwise the error (if any)
            val values = data.values
            // The value branch needs a non-null label, while a missing unit falls back to an empty
            // string, so the unit Text is still emitted with empty content.
            if (values?.label != null) {
                SmsTelephonyCardValues(
                    value = values.label,
                    unit = values.unit ?: "",
                    type = data.type,
                    testTagSuffix = "overview small",
                    config = data.config
                )
                if (data.subtitle.isNotEmpty()) {
                    SmsTelephonyCardSubtitle(
                        data = data,
                        testTagSuffix = "overview small"
                    )
                }
            } else {
                val error = data.error
                // With neither a label nor an error, the card shows only its header.
                if (error != null) {
                    CardError(
                        title = error.title,
                        error.subtitle,
                        testTagTitle = "$testTagPrefix error_title overview small",
                        testTagSubTitle = "$testTagPrefix error_description overview small"
                    )
                }
            }
        }
    }
}
