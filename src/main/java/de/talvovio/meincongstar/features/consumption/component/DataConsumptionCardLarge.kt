/*
 * Renders a large card for mobile data consumption. It shows a header with a title and trailing
 * icon, then either the remaining volume with a progress bar and an optional info box, or an error
 * block taken from the config. Below that come meta info and an optional row for booking a data
 * pass. DataConsumptionCardLarge splits its nullable values and its config across the private
 * header, values, icon and booking composables. config.isActive flows into every child and
 * switches text, icon and button between active and disabled looks. testTagSuffix is appended to
 * most test tags, which keeps the tags of several cards on one screen distinct.
 */
package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.Divider
import de.talvovio.meincongstar.core.ui.components.fairtheme.TextWithoutVerticalPadding
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonSize
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonStyle
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.BaseCard
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardContent
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.InfoBox

import obfuscated.ClickAction
import obfuscated.ConsumptionMetaInfo
import obfuscated.ContentColors
import obfuscated.DataConsumptionCardConfig
import obfuscated.DataConsumptionCardValues
import obfuscated.FairTheme
import obfuscated.InfoBoxContent
import obfuscated.ProgressColors

/**
 * The default data consumption card
 */
@Composable
fun DataConsumptionCardLarge(
    values: DataConsumptionCardValues?,
    config: DataConsumptionCardConfig,
    modifier: Modifier = Modifier,
    testTagSuffix: String = "",
    onClickCard: ClickAction? = null,
    onClickButton: () -> Unit,
) {
    // The empty semantics block with mergeDescendants = true merges the semantics of all children
    // into one node, so accessibility services announce the card as a single element.
    BaseCard(modifier = modifier.semantics(mergeDescendants = true) {}) {
        Column {
            // The title falls back to the localized default data title when values is null, so the
            // header still renders without values.
            DataConsumptionCardHeader(
                title = values?.title
                    ?: stringResource(R.string.data_consumption_title_data),
                isActive = config.isActive,
                icon = onClickCard?.icon,
                testTagSuffix = testTagSuffix
            )

            // Volume details need both non-null values and no speed step down. For example, values
            // present with isSpeedStepDown true goes to the else branch. That branch renders
            // nothing at all when config.error is null.
            if (values != null && !config.isSpeedStepDown) {

                DataConsumptionValues(
                    values = values,
                    config = config,
                    isActive = config.isActive,
                    testTagSuffix = testTagSuffix
                )

                // The info box appears only when infoText is set. The warning flag picks the error
                // hint icon over the info circle.
                if (values.infoText != null) {
                    val icon = if (values.isInfoTextWarning) {
                        R.drawable.fair_error_hint_outline
                    } else {
                        R.drawable.fair_info_circle_outlined
                    }

                    // The content descriptions carry the suffix, so each card's info box is
                    // addressable on its own. The icon's color filter is applied only while the
                    // card is active.
                    InfoBox(
                        text = values.infoText,
                        infoBoxContent = InfoBoxContent(
                            iconContentDescription = "data pass info text icon $testTagSuffix",
                            contentDescription = "data pass info text $testTagSuffix"
                        ),
                        modifier = Modifier
                            .padding(top = FairTheme.spacing.large),
                        icon = icon,
                        applyColorFilterToIcon = config.isActive
                    )
                }
            } else {
                // Any error is drawn with the card's active state and its alternative-description
                // flag. Its test tag and content description carry the suffix.
                config.error?.let {
                    CardContent(
                        title = it.title,
                        description = it.description,
                        testTagSuffix = "data pass error title $testTagSuffix",
                        contentDescriptionText = "data pass error description $testTagSuffix",
                        modifier = Modifier.padding(top = FairTheme.spacing.medium),
                        isPairActive = config.isActive,
                        alternativeDescription = it.isAlternative
                    )
                }
            }

            // The meta info is built even when values is null, and then every value-derived field
            // is null. The third and fourth arguments are always null from this card.
            ConsumptionCardMetaInfo(
                metaInfos = ConsumptionMetaInfo(
                    values?.startDate,
                    values?.endDate,
                    null,
                    null,
                    values?.speedStep,
                    values?.lowDataWarning
                ),
                isPairActive = config.isActive,
                testTagSuffix = testTagSuffix
            )

            // The booking row depends only on config.showBookDataPass. It can therefore appear
            // below either the volume details or the error block.
            if (config.showBookDataPass) {
                BookDataPassesContent(
                    isActive = config.isActive,
                    testTagSuffix = testTagSuffix,
                    lowDataWarning = config.lowDataWarning,
                    isSpeedStepDown = config.isSpeedStepDown,
                    onClick = onClickButton
                )
            }
        }
    }
}

/**
 * The header's test tag is prefixed with "data pass title". When no icon is supplied, the default
 * arrow icon is used instead.
 */
@Composable
private fun DataConsumptionCardHeader(
    title: String,
    isActive: Boolean,
    icon: (@Composable () -> Unit)?,
    testTagSuffix: String
) {
    CardContent(
        title = title,
        isPairActive = isActive,
        testTagSuffix = "data pass title $testTagSuffix",
        modifier = Modifier.fillMaxWidth(),
        iconComponent = icon ?: {
            DataConsumptionNavigateToDetailsIcon(
                testTagSuffix = testTagSuffix
            )
        }
    )
}

/**
 * Lays out the remaining volume (number and unit) on the left and the initial volume description
 * on the right. Both are bottom-aligned, with the progress bar beneath. Colors follow the isActive
 * argument rather than config.isActive; the card above passes config.isActive for it.
 */
@Composable
fun DataConsumptionValues(
    values: DataConsumptionCardValues,
    config: DataConsumptionCardConfig,
    isActive: Boolean,
    testTagSuffix: String
) {
    Column(
        modifier = Modifier
            .padding(top = FairTheme.spacing.medium)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // The number uses the style from the config. The unit uses titleMedium, recolored for
            // the active state and padded on both sides.
            Row {
                TextWithoutVerticalPadding(
                    text = values.remainingVolume,
                    style = config.valueTextStyle,
                    modifier = Modifier.testTag("data pass remaining volume value $testTagSuffix")
                )
                TextWithoutVerticalPadding(
                    text = values.remainingVolumeUnit,
                    style = FairTheme.typography.titleMedium.copy(
                        color = if (isActive) ContentColors.standard.primary else ContentColors.standard.disabled
                    ),
                    modifier = Modifier
                        .testTag("data pass remaining volume unit $testTagSuffix")
                        .padding(start = FairTheme.spacing.small, end = FairTheme.spacing.small)
                )
            }

            // End alignment keeps the description flush right when it wraps.
            Text(
                text = values.initialVolumeDescription,
                modifier = Modifier.testTag("data pass initial volume description $testTagSuffix"),
                textAlign = TextAlign.End,
                style = FairTheme.typography.bodySmall.copy(
                    color = if (isActive) ContentColors.standard.primary else ContentColors.standard.disabled
                )
            )
        }

        // The warning color needs both an active card and lowDataWarning. For example, isActive
        // false with lowDataWarning true still gives the inactive color.
        val progressColor = if (isActive && config.lowDataWarning) {
            ProgressColors.standard.warning
        } else if (isActive) {
            ProgressColors.standard.active
        } else {
            ProgressColors.standard.inactive
        }

        // Unlimited passes use a fixed test tag without the suffix
        val progressTestTag = if (config.isUnlimited) {
            "unlimited daypass progress indicator"
        } else {
            "data pass progress indicator $testTagSuffix"
        }

        // The progress value is passed through as given. isUnlimited is forwarded so the indicator
        // can render the unlimited case itself.
        DataConsumptionProgressIndicator(
            progress = values.progress,
            color = progressColor,
            modifier = Modifier.testTag(progressTestTag),
            isUnlimited = config.isUnlimited
        )
    }
}

/**
 * The arrow is decorative: its contentDescription is null, so screen readers skip it. It is tinted
 * with the standard icon color and sized by the extraLarge spacing token.
 */
@Composable
private fun DataConsumptionNavigateToDetailsIcon(
    testTagSuffix: String,
) {
    Image(
        painter = painterResource(id = R.drawable.ic_fair_arrow_right),
        contentDescription = null,
        modifier = Modifier
            .testTag("data consumption details arrow $testTagSuffix")
            .size(FairTheme.spacing.extraLarge),
        colorFilter = ColorFilter.tint(ContentColors.standard.icon),
    )
}

/**
 * Renders a divider, then a row with a hint label and a booking button. The button invokes onClick
 * only when isActive, because isEnabled follows it.
 */
@Composable
private fun BookDataPassesContent(
    isActive: Boolean,
    testTagSuffix: String,
    lowDataWarning: Boolean,
    isSpeedStepDown: Boolean,
    onClick: () -> Unit
) {
    Column {
        Divider(
            color = FairTheme.colors.divider,
            modifier = Modifier
                .padding(top = FairTheme.spacing.large)
                .testTag("data pass divider $testTagSuffix")
        )

        Row(
            Modifier
                .testTag("book data pass container $testTagSuffix")
                .padding(top = FairTheme.spacing.large)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all width left after the button. A long label therefore
            // wraps instead of pushing the button out of the row.
            Text(
                text = stringResource(R.string.data_consumption_book_datapass_label),
                modifier = Modifier
                    .weight(1f)
                    .testTag("book data pass hint $testTagSuffix"),
                style = FairTheme.typography.bodyMedium.copy(
                    color = if (isActive) ContentColors.standard.primary else ContentColors.standard.disabled
                )
            )

            // maxLines = 1 keeps the button text on one line. Its start padding separates it from
            // the label.
            PrimaryButton(
                text = stringResource(R.string.data_consumption_book_datapass_button),
                testTag = "book data pass button $testTagSuffix",
                modifier = Modifier.padding(start = FairTheme.spacing.large),
                style = if (isActive && (lowDataWarning || isSpeedStepDown)) {
                    PrimaryButtonStyle.FILLED
                } else {
                    PrimaryButtonStyle.OUTLINED
                },
                size = PrimaryButtonSize.MEDIUM,
                horizontalPadding = FairTheme.spacing.huge,
                maxLines = 1,
                isEnabled = isActive,
                onClick = onClick
            )
        }
    }
}
