package de.talvovio.meincongstar.features.contract

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.Status
import de.talvovio.meincongstar.core.ui.components.Bullet
import de.talvovio.meincongstar.core.ui.components.Divider
import de.talvovio.meincongstar.core.ui.components.partnerCardLabel
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.BaseCard
import de.talvovio.meincongstar.core.util.html.Html as HtmlText

import java.util.UUID

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

import obfuscated.AppTheme
import obfuscated.ContractDetailsCardState
import obfuscated.FairTheme
import obfuscated.StatusTheme
import obfuscated.linkify
import obfuscated.statusNameRes

@Composable
fun ContractDetailsCard(
    uiState: ContractDetailsCardState,
    modifier: Modifier = Modifier,
) {
    // The card is clipped to the theme corner radius and only takes the height its content needs.
    BaseCard(
        modifier = modifier.clip(RoundedCornerShape(AppTheme.dimensions.cornerRadius)).wrapContentHeight(),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(FairTheme.spacing.regular)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text =
                    stringResource(
                        id = R.string.contract_details_card_title_my_contract,
                    ),
                    modifier = Modifier.testTag("contract title"),
                    style = FairTheme.typography.title.copy(color = AppTheme.colors.heading),
                )
                // The partner card label is shown next to the title only when the state asks for
                // it.
                if (uiState.showPartnerCardLabel) {
                    partnerCardLabel(testTag = "contract partnercard label")
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(FairTheme.spacing.regular)) {
                ContractDetailsCardRow(
                    label = stringResource(id = R.string.contract_details_card_label_contract_number),
                    testTagLabel = "contract number label",
                    value = uiState.contractNumber,
                    testTagValue = "contract number value",
                    readValueVerbatim = true,
                )
                ContractDetailsCardRow(
                    label = stringResource(id = R.string.contract_details_card_label_customer_number),
                    testTagLabel = "customer number label",
                    value = uiState.customerNumber,
                    testTagValue = "customer number value",
                    readValueVerbatim = true,
                )

                val status = uiState.status
                // The status name is read with an empty format argument. When the status is null
                // or has no name resource, the whole status row is left out.
                val statusName = status?.statusNameRes()?.let { stringResource(it, "") }
                statusName?.let { statusName ->
                    ContractDetailsCardRowWithContent(
                        label = stringResource(id = R.string.contract_details_card_label_status),
                        testTagLabel = "contract status label",
                        testTagValue = "contract status value",
                    ) {
                        val (annotatedText, inlineContent) =
                            textWithIcon(text = statusName) {
                                Bullet(
                                    null,
                                    "contract status icon",
                                    color =
                                    when (status!!) {
                                        Status.ACTIVE -> StatusTheme.colors.positive

                                        Status.ORDERED,
                                        Status.BLOCK_REQUESTED,
                                        Status.DEACTIVATION_REQUESTED,
                                        Status.TERMINATION_PLACED,
                                        Status.UNBLOCKING_REQUESTED,
                                        Status.ACTIVATION_REQUESTED,
                                        Status.DISPATCHED,
                                        Status.CANCELLATION_PLACED,
                                        Status.EXPORTED,
                                        Status.COMPLETED,
                                        Status.CONTRACT_MIGRATED,
                                        Status.ABORTED,
                                        -> StatusTheme.colors.pending

                                        Status.REJECTED,
                                        Status.BLOCKED,
                                        Status.INACTIVE,
                                        Status.TERMINATED,
                                        Status.CANCELED,
                                        Status.NOT_AVAILABLE,
                                        Status.DEFECT,
                                        -> StatusTheme.colors.negative
                                    },
                                )
                            }
                        TextValueComponent(value = annotatedText, modifier = it, inlineContent = inlineContent)
                    }
                }

                // The divider separates the identity rows above from the date rows below. Its
                // padding adds to the column's regular spacing.
                Divider(
                    modifier =
                    Modifier.padding(
                        top = FairTheme.spacing.small,
                        bottom = FairTheme.spacing.small,
                    ),
                    color = FairTheme.colors.divider,
                )

                // Each date row appears only when its value is present. The rows keep this fixed
                // order whichever dates exist.
                uiState.contractStartDate?.let {
                    ContractDetailsCardRow(
                        label = stringResource(id = R.string.contract_details_card_label_contract_start_date),
                        testTagLabel = "contract start date label",
                        value = it,
                        testTagValue = "contract start date value",
                    )
                }
                uiState.contractEndDate?.let {
                    ContractDetailsCardRow(
                        label = stringResource(id = R.string.contract_details_card_label_contract_end_date),
                        testTagLabel = "contract end date label",
                        value = it,
                        testTagValue = "contract end date value",
                    )
                }
                uiState.contractEarliestEndDate?.let {
                    ContractDetailsCardRow(
                        label = stringResource(id = R.string.contract_details_card_label_contract_earliest_end_date),
                        testTagLabel = "contract earliest end date label",
                        value = it,
                        testTagValue = "contract earliest end date value",
                    )
                }
                // The termination description may contain HTML, so it is rendered through HtmlText
                // rather than as plain text. It keeps the row's end alignment.
                uiState.lastTerminationDateDescription?.let { lastTerminationDateDescription ->
                    ContractDetailsCardRowWithContent(
                        label =
                        stringResource(
                            id = R.string.contract_details_card_label_contract_last_termination_date_description,
                        ),
                        testTagLabel = "contract last termination date description label",
                        testTagValue = "contract last termination date description value",
                    ) { valueModifier ->
                        HtmlText(
                            text = lastTerminationDateDescription,
                            modifier = valueModifier,
                            style =
                            FairTheme.typography.body.copy(
                                color = AppTheme.colors.text,
                                lineBreak = LineBreak.Heading,
                            ),
                            textAlign = TextAlign.End,
                        )
                    }
                }
                uiState.lastTerminationDate?.let {
                    ContractDetailsCardRow(
                        label = stringResource(id = R.string.contract_details_card_label_contract_last_termination_date),
                        testTagLabel = "contract last termination date label",
                        value = it,
                        testTagValue = "contract last termination date value",
                    )
                }
            }
        }
    }
}

@Composable
fun ContractDetailsCardRowWithContent(
    label: String,
    testTagLabel: String,
    testTagValue: String,
    modifier: Modifier = Modifier,
    valueComponent: @Composable (valueModifier: Modifier) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = label,
            modifier =
            Modifier
                .testTag(testTagLabel)
                .weight(1f)
                .alignBy(LastBaseline)
                .padding(end = FairTheme.spacing.regular),
            style =
            FairTheme.typography.body.copy(
                color = AppTheme.colors.text,
                lineBreak = LineBreak.Heading,
            ),
        )
        // The value aligns by its first baseline and the label by its last. If the label wraps,
        // its final line then sits level with the value's first line.
        valueComponent(Modifier.testTag(testTagValue).weight(1f).alignBy(FirstBaseline))
    }
}

@Composable
fun ContractDetailsCardRow(
    label: String,
    testTagLabel: String,
    value: String?,
    testTagValue: String,
    modifier: Modifier = Modifier,
    // when true, the value is read verbatim by accessibility services
    readValueVerbatim: Boolean = false,
) {
    // A null value renders nothing, not even the label, so optional rows disappear entirely.
    value?.let {
        val annotatedString =
            if (readValueVerbatim) {
                // Matching the whole value with ".*" turns it into one linkified span, so
                // accessibility services read the number as it stands.
                linkify(value, Regex(".*"))
            } else {
                AnnotatedString(value)
            }

        ContractDetailsCardRowWithContent(
            label = label,
            testTagLabel = testTagLabel,
            testTagValue = testTagValue,
            modifier = modifier,
            valueComponent = { valueModifier ->
                TextValueComponent(value = annotatedString, modifier = valueModifier)
            },
        )
    }
}

@Composable
fun TextValueComponent(
    value: AnnotatedString,
    modifier: Modifier = Modifier,
    inlineContent: ImmutableMap<String, InlineTextContent> = persistentMapOf(),
) {
    // Merging descendants makes the value, including any inline icon, read as a single
    // accessibility node.
    Text(
        text = value,
        modifier =
        modifier.semantics(mergeDescendants = true) {
            // merges the value into a single node for accessibility services
        },
        inlineContent = inlineContent,
        style =
        FairTheme.typography.body.copy(
            color = AppTheme.colors.text,
            textAlign = TextAlign.End,
            lineBreak = LineBreak.Heading,
        ),
    )
}

// Prefixes the text with an inline placeholder that renders the given icon.
private fun textWithIcon(
    text: String,
    icon: @Composable () -> Unit,
): Pair<AnnotatedString, ImmutableMap<String, InlineTextContent>> {
    // A fresh random key on every call keeps the placeholder id from colliding with other inline
    // content. Because it changes on each recomposition, the text and map always come from the
    // same call and must be used together.
    val iconId = UUID.randomUUID().toString()
    val annotatedString =
        buildAnnotatedString {
            // The icon placeholder is appended before the text, so the icon leads the status name.
            appendInlineContent(iconId)
            append(text)
        }
    val inlineContent =
        persistentMapOf(
            iconId to
                InlineTextContent(
                    Placeholder(
                        width = 1.em,
                        height = 1.em,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                    ),
                ) {
                    // The box fills the placeholder and aligns the icon to its start, so a smaller
                    // icon stays flush with the left edge.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        icon()
                    }
                },
        )
    return annotatedString to inlineContent
}
