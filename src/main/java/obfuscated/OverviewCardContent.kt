/*
 * Renders a consumption card in its large overview layout as a top-aligned column. The card's
 * title is drawn first, then either the content row or an error text, then an optional progress
 * bar, hint and remaining-time line, each only when its value is present. All test tags are built
 * by prepending tagPrefix to fixed suffixes, and cardStyle and callback are handed through to the
 * child composables unchanged.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

@KeepClass
private class OverviewCardContent(
    private val consumptionCard: ConsumptionCard,
    private val cardStyle: CardStyle,
    private val callback: CardCallback,
    private val tagPrefix: String
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            consumptionCard.run callback@{
                OverviewCardTitle(
                    card = this@callback.title,
                    cardStyle = this@OverviewCardContent.cardStyle,
                    mode = "overview large",
                    callback = this@OverviewCardContent.callback,
                    modifier = Modifier.fillMaxWidth(),
                )
                this@callback.content.let { consumptionCardContent ->
                    when {
                        // Branches are checked in order, so a content title wins over an error:
                        // with both set, the error is not shown, and with neither set the slot
                        // stays empty. The null check also smart-casts the content to non-null
                        // inside this branch.
                        consumptionCardContent?.title != null -> {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        top = AppTheme.spacing.item,
                                    ),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // A missing description is passed as an empty string, so
                                // ConsumptionRow always receives non-null text.
                                ConsumptionRow(
                                    title = consumptionCardContent.title,
                                    description = consumptionCardContent.description ?: "",
                                    style = this@OverviewCardContent.cardStyle,
                                    mode = "overview large",
                                    consumptionDetails = this@callback.details,
                                    null,
                                )

                                // Accessories appear only beside the content row and only when
                                // additionalInfo has entries.
                                if (this@callback.additionalInfo.isNotEmpty()) {
                                    ConsumptionCardAccessories(
                                        accessories = this@callback,
                                        mode = "overview large",
                                    )
                                }
                            }
                        }
                        // Reached only when the content has no title; the property accesses below
                        // rely on the smart cast from this null check.
                        this@callback.error != null -> {
                            CardErrorText(
                                title = this@callback.error.title,
                                description = this@callback.error.message,
                                titleTag = this@OverviewCardContent.tagPrefix + " error_title overview large",
                                descriptionTag = this@OverviewCardContent.tagPrefix + " error_description overview large",
                                modifier = Modifier.padding(
                                        top = AppTheme.spacing.item,
                                    ),
                            )
                        }
                    }

                    // Drawn outside the when, so the bar appears whenever progress is non-null,
                    // even under an error text. With tagPrefix "data" and a flat card, the tag is
                    // "data flat card progress indicator".
                    consumptionCardContent?.progress?.let {
                        val isFlat = consumptionCardContent.isFlat
                        ConsumptionProgressIndicator(
                            details = AppColors.palette.progress,
                            progress = it,
                            flatCard = isFlat,
                            modifier = Modifier.testTag(
                                this@OverviewCardContent.tagPrefix + if (isFlat) {
                                    " flat card progress indicator"
                                } else {
                                    " card progress indicator"
                                }
                            ),
                        )
                    }

                    // The hint uses section spacing rather than item spacing, and is given the
                    // outline drawable as its fallback background.
                    this@callback.hint?.let {
                        CardHint(
                            hint = it,
                            testTags = HintTestTags(
                                this@OverviewCardContent.tagPrefix + " card hint image overview large",
                                this@OverviewCardContent.tagPrefix + " card hint text overview large",
                                5,
                            ),
                            modifier = Modifier.padding(
                                top = AppTheme.spacing.section,
                            ),
                            fallbackBackground = R.drawable.fair_error_hint_outline,
                        )
                    }

                    // The remaining time is wrapped in a StringArgument and paired with the
                    // remaining_time string resource.
                    this@callback.remainingTime?.let {
                        RemainingTimeText(
                            descriptionTagRes = R.string.remaining_time,
                            descriptionTag = this@OverviewCardContent.tagPrefix + " consumption card remaining time overview large",
                            modifier = Modifier.padding(
                                top = AppTheme.spacing.section,
                            ),
                            remainingTime = StringArgument(it),
                        )
                    }
                }
            }
        }
    }
}
