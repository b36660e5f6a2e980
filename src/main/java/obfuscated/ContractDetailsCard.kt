/*
 * Renders a contract details card from a ContractDetailsCardUiState and reports button taps
 * through an onAction callback. ContractDetailsContainer wraps the card in a clipped themed
 * surface. The card stacks a heading, label/value rows and at most one action button. InfoRow
 * hides empty values and passes text to LabeledRow, which sets a label and a value slot side by
 * side and hands the slot a modifier that ValueText applies. iconPrefixedText builds the status
 * text with a leading icon and returns the text together with the inline content map it needs.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import de.talvovio.meincongstar.R
import java.util.UUID
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

@Composable
internal fun ContractDetailsContainer(
    state: ContractDetailsCardUiState,
    modifier: Modifier = Modifier,
    onAction: (ContractDetailsCardAction) -> Unit
) {
    // Clips to the theme's card corner radius so the card content stays inside the rounded
    // corners; wrapContentHeight lets the surface size itself to its rows.
    ThemedSurface(
        modifier = modifier
            .clip(RoundedCornerShape(DesignTokens.radii.card))
            .wrapContentHeight()
    ) {
        ContractDetailsCard(state = state, onAction = onAction)
    }
}

/**
 * Lays out every section in one column with uniform contentSpacing. Optional fields add rows only
 * when their state value is present, and each button tap sends a single ContractDetailsCardAction.
 */
@Composable
fun ContractDetailsCard(
    state: ContractDetailsCardUiState,
    onAction: (ContractDetailsCardAction) -> Unit
) {
    val spacing = AppTheme.spacing
    Column(verticalArrangement = Arrangement.spacedBy(spacing.contentSpacing)) {
        // Header
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Marked as a heading in semantics so accessibility services can navigate to the card
            // title.
            Text(
                text = stringResource(id = R.string.contract_details_card_title_my_contract),
                modifier = Modifier
                    .semantics { heading() }
                    .testTag("contract title"),
                style = AppTheme.typography.cardTitle.copy(color = DesignTokens.colors.textPrimary)
            )
        }

        // Info
        Column(verticalArrangement = Arrangement.spacedBy(spacing.contentSpacing)) {
            // The three number rows always pass withDivider = true; a null or blank number makes
            // InfoRow skip the row entirely.
            InfoRow(
                label = stringResource(id = R.string.contract_details_card_label_phone_number),
                labelTestTag = "mobile number label",
                value = state.phoneNumber,
                valueTestTag = "mobile number value",
                withDivider = true
            )
            InfoRow(
                label = stringResource(id = R.string.contract_details_card_label_customer_number),
                labelTestTag = "customer number label",
                value = state.customerNumber,
                valueTestTag = "customer number value",
                withDivider = true
            )
            InfoRow(
                label = stringResource(id = R.string.contract_details_card_label_contract_number),
                labelTestTag = "contract number label",
                value = state.contractNumber,
                valueTestTag = "contract number value",
                withDivider = true
            )

            val status = state.status
            // Falls back to an empty string when textRes is null. When textRes is set but text is
            // null, the resource is formatted with an empty argument.
            val statusText = status.textRes?.let { stringResource(it, status.text ?: "") } ?: ""
            // The status row appears only when code is non-null, because code is the drawable id
            // for the icon; with textRes null the row shows the icon alone.
            status.code?.let { statusIcon ->
                LabeledRow(
                    label = stringResource(id = R.string.contract_details_card_label_status),
                    labelTestTag = "contract status label",
                    valueTestTag = "contract status value"
                ) { valueModifier ->
                    val (text, inlineContent) = iconPrefixedText(statusText) {
                        Icon(painter = painterResource(id = statusIcon), contentDescription = null)
                    }
                    // The inlineContent map must come from the same iconPrefixedText call as text,
                    // because it is keyed by the random id embedded in that text.
                    ValueText(value = text, modifier = valueModifier, inlineContent = inlineContent)
                }
            }

            // The date rows pass withDivider = false, so their text becomes a plain
            // AnnotatedString. A null date omits the row here, and a blank one is dropped inside
            // InfoRow.
            state.contractStartDate?.let { startDate ->
                InfoRow(
                    label = stringResource(id = R.string.contract_details_card_label_contract_start_date),
                    labelTestTag = "contract start date label",
                    value = startDate,
                    valueTestTag = "contract start date value",
                    withDivider = false
                )
            }

            state.earliestProlongationEndDate?.let { prolongDate ->
                InfoRow(
                    label = stringResource(id = R.string.contract_details_card_label_contract_prolongation_date),
                    labelTestTag = "contract earliest prolongation end date label",
                    value = prolongDate,
                    valueTestTag = "contract earliest prolongation end date value",
                    withDivider = false
                )
            }

            state.contractEndDate?.let { endDate ->
                InfoRow(
                    label = stringResource(id = R.string.contract_details_card_label_contract_end_date),
                    labelTestTag = "contract end date label",
                    value = endDate,
                    valueTestTag = "contract end date value",
                    withDivider = false
                )
            }

            state.earliestEndDate?.let { earliestEnd ->
                InfoRow(
                    label = stringResource(id = R.string.contract_details_card_label_contract_earliest_end_date),
                    labelTestTag = "contract earliest end date label",
                    value = earliestEnd,
                    valueTestTag = "contract earliest end date value",
                    withDivider = false
                )
            }

            // Uses LabeledRow directly rather than InfoRow, so a non-null description is shown
            // even when it is blank.
            state.terminationDateDescription?.let { desc ->
                LabeledRow(
                    label = stringResource(id = R.string.contract_details_card_label_contract_last_termination_date_description),
                    labelTestTag = "contract last termination date description label",
                    valueTestTag = "contract last termination date description value"
                ) { valueModifier ->
                    ValueText(
                        value = AnnotatedString(desc),
                        modifier = valueModifier
                    )
                }
            }

            state.lastTerminationDate?.let { lastTermination ->
                InfoRow(
                    label = stringResource(id = R.string.contract_details_card_label_contract_last_termination_date),
                    labelTestTag = "contract last termination date label",
                    value = lastTermination,
                    valueTestTag = "contract last termination date value",
                    withDivider = false
                )
            }

            // Termination takes precedence. When isTerminable and isRevocable are both true, only
            // the terminate link is shown; when both are false, no button appears.
            if (state.isTerminable) {
                LinkTextButton(
                    modifier = Modifier
                        .padding(top = spacing.sectionSpacing)
                        .align(Alignment.CenterHorizontally),
                    testTag = "contract termination button",
                    text = stringResource(id = R.string.contract_details_card_label_terminate_contract),
                    onClick = { onAction(ContractDetailsCardAction.TerminateContract) }
                )
            } else if (state.isRevocable) {
                // Sends RevokeTermination instead of TerminateContract; the label is passed as a
                // resource id rather than a resolved string.
                ResourceTextButton(
                    textRes = R.string.contract_details_card_label_revoke_terminate_contract,
                    testTag = "revoke termination button",
                    modifier = Modifier
                        .padding(top = spacing.sectionSpacing)
                        .align(Alignment.CenterHorizontally),
                    size = ButtonSize.MEDIUM,
                    onClick = { onAction(ContractDetailsCardAction.RevokeTermination) }
                )
            }
        }
    }
}

/**
 * Shows a label/value row for a plain string value, or nothing when the value is null or blank.
 */
@Composable
fun InfoRow(
    label: String,
    labelTestTag: String,
    value: String?,
    valueTestTag: String,
    modifier: Modifier = Modifier,
    withDivider: Boolean = false
) {
    // Rows without a value are not shown at all
    if (value.isNullOrBlank()) return
    // After the isNullOrBlank check, value is known to be non-null. With withDivider, the string
    // goes through annotateMatches with a pattern that matches any run of characters; otherwise it
    // becomes an unstyled AnnotatedString.
    val text = if (withDivider) annotateMatches(value, Regex(".*")) else AnnotatedString(value)
    LabeledRow(
        label = label,
        labelTestTag = labelTestTag,
        valueTestTag = valueTestTag,
        modifier = modifier
    ) { valueModifier ->
        ValueText(value = text, modifier = valueModifier)
    }
}

/**
 * Places a label and a caller-supplied value side by side across the full width, each weighted 1f
 * so they split the row equally.
 */
@Composable
fun LabeledRow(
    label: String,
    labelTestTag: String,
    valueTestTag: String,
    modifier: Modifier = Modifier,
    content: @Composable (Modifier) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The label is centered vertically and padded at its end by contentSpacing to keep it
        // clear of the value; LineBreak.Paragraph wraps long labels paragraph-style.
        Text(
            text = label,
            modifier = Modifier
                .testTag(labelTestTag)
                .weight(1f, fill = true)
                .align(Alignment.CenterVertically)
                .padding(end = AppTheme.spacing.contentSpacing),
            style = AppTheme.typography.body.copy(
                color = DesignTokens.colors.textSecondary,
                lineBreak = LineBreak.Paragraph
            )
        )
        // The value slot receives a modifier carrying its test tag, half-width weight and top
        // alignment. Content must apply it, or the value loses its tag and its share of the row.
        content(
            Modifier
                .testTag(valueTestTag)
                .weight(1f, fill = true)
                .align(Alignment.Top)
        )
    }
}

/**
 * Draws value text end-aligned in the body style, in textSecondary unless another color is given;
 * inline content defaults to an empty map.
 */
@Composable
fun ValueText(
    value: AnnotatedString,
    modifier: Modifier,
    color: Color = DesignTokens.colors.textSecondary,
    inlineContent: ImmutableMap<String, InlineTextContent> = persistentMapOf()
) {
    // mergeDescendants makes the text and any inline icon a single accessibility node.
    Text(
        text = value,
        modifier = modifier.semantics(mergeDescendants = true) {},
        inlineContent = inlineContent,
        style = AppTheme.typography.body.copy(
            color = color,
            textAlign = TextAlign.End,
            lineBreak = LineBreak.Paragraph
        )
    )
}

/**
 * Builds a text that starts with [icon] as inline content, followed by [text].
 */
fun iconPrefixedText(
    text: String,
    icon: @Composable () -> Unit
): Pair<AnnotatedString, ImmutableMap<String, InlineTextContent>> {
    // A fresh random UUID on each call is the key that ties the placeholder in the text to its
    // entry in the returned map, so the two returned values only match each other.
    val id = UUID.randomUUID().toString()
    val annotated = buildAnnotatedString {
        appendInlineContent(id)
        append(text)
    }
    // The placeholder is 1em square, so the icon scales with the text's font size, and it is
    // centered vertically on the line.
    val placeholder = Placeholder(
        width = 1.em,
        height = 1.em,
        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
    )
    // The map holds exactly one entry, under the id appended above, and renders icon in the
    // placeholder's space.
    val inlineContent = persistentMapOf(id to InlineTextContent(placeholder) { icon() })
    return annotated to inlineContent
}
