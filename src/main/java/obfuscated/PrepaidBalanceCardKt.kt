/*
 * Compose UI for a prepaid balance card. PrepaidBalanceCard draws nothing while uiState.balance is
 * null; otherwise it fills a ColorSelector container with the title, then PriceValues, then
 * BookMoreButton, in that order. PriceValues shows the amount and last-update time with an
 * optional hint. BookMoreButton switches between a stacked and a side-by-side layout depending on
 * the system font scale. The click callback reaches only the book-more button.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import de.talvovio.meincongstar.R

/**
 * Title row built from the prepaid_balance_title string. A null trailingContent becomes an empty
 * composable, so IconTextContent always gets a slot.
 */
@Composable
fun PrepaidBalanceTitle(
    trailingContent: (@Composable () -> Unit)?
) {
    val localizedString = stringResource(R.string.prepaid_balance_title)
    LabeledTextRows.IconTextContent(
        text = localizedString,
        contentDescription = "prepaid balance card title",
        highlighted = false,
        trailingContent = trailingContent ?: {}
    )
}


/**
 * modifier applies to the outer container and gets a fixed test tag; onClick is forwarded only to
 * the book-more button.
 */
@Composable
fun PrepaidBalanceCard(
    uiState: PrepaidBalanceUiState,
    modifier: Modifier,
    trailingContent: (@Composable () -> Unit)?,
    onClick: () -> Unit
) {
    // The elvis return leaves the composable early, so a null balance emits no container, title or
    // button at all.
    var gateResult = uiState.balance ?: return

    ColorSelectorComposables.ColorSelector(
        modifier = modifier
            .testTag("prepaid balance card main layout")
    ) {
        PrepaidBalanceTitle(trailingContent)
        // amount and currency arrive in the parameters named brandName and price, which become the
        // AmountText value and currency.
        PriceValues(gateResult.amount, gateResult.currency, gateResult.lastUpdate, gateResult.hint)
        // isLow selects the filled button style; otherwise the button is outlined.
        BookMoreButton(gateResult.isLow, onClick)
    }
}


/**
 * The amount sits on the left and the last-update label and value are right-aligned in a column on
 * the right, with an optional hint underneath.
 */
@Composable
fun PriceValues(
    brandName: String,
    price: String,
    lastExecution: String?,
    hint: String?
) {
    // A null or empty lastExecution skips the whole section, including the amount and the hint,
    // not just the update column.
    if (lastExecution.isNullOrEmpty()) {
        return
    }

    val sectionModifier = Modifier.fillMaxWidth()

    Row(
        modifier = sectionModifier.padding(top = AppTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Price
        AmountLabel(
            modifier = Modifier
                .optionalDescription(null)
                .testTag("prepaid balance price values"),
            config = AmountTextConfig(
                text = AmountText(value = brandName, currency = price),
                highlighted = false,
                suffix = null
            )
        )

        // Last Update
        Column(horizontalAlignment = Alignment.End) {

            val lastUpdatedLabel = stringResource(R.string.prepaid_balance_last_update_label)
            Text(
                text = lastUpdatedLabel,
                modifier = Modifier
                    .optionalDescription(null)
                    .testTag("prepaid balance last updated label"),
                textAlign = TextAlign.End,
                style = AppTheme.typography.label.copy(color = AppColors.palette.textOnDark)
            )

            Text(
                text = lastExecution,
                modifier = Modifier
                    .optionalDescription(null)
                    .testTag("prepaid balance last updated value"),
                textAlign = TextAlign.End,
                style = AppTheme.typography.label.copy(color = AppColors.palette.textOnDark)
            )
        }
    }

    // Only null suppresses the hint; an empty string still renders an InfoHint.
    if (hint != null) {
        InfoHint(
            text = hint,
            contentDescription = InfoHintTags("prepaid balance hint image", "prepaid balance hint text", 5),
            modifier = Modifier
                .padding(top = AppTheme.spacing.large)
                .optionalDescription(null),
            icon = R.drawable.fair_error_hint_outline
        )
    }
}


/**
 * Shows the book-more label and button, choosing the layout from LocalConfiguration.fontScale;
 * isSubscribable picks FILLED over OUTLINED.
 */
@Composable
fun BookMoreButton(
    isSubscribable: Boolean,
    onClick: () -> Unit
) {
    val configuration = LocalConfiguration.current
    val scale = configuration.fontScale
    
    // The comparison is strict: fontScale 1.3 stacks the label and button in a centered column,
    // while 1.2 or 1.0 places them in one row.
    if (scale > 1.2f) {
        var modifier = Modifier
            .semantics(mergeDescendants = true) { }
            .fillMaxWidth()
            .wrapContentHeight(unbounded = false)

        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {

            val bookMoreText = stringResource(R.string.prepaid_balance_book_more_label)
            Text(
                text = bookMoreText,
                style = AppTheme.typography.body.copy(color = AppColors.palette.textOnDark),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = AppTheme.spacing.small)
                    .testTag("prepaid balance book more text")
            )

            val buttonText = stringResource(R.string.prepaid_balance_book_more_button)
            val style = if (isSubscribable) ButtonType.FILLED else ButtonType.OUTLINED

            ButtonTokens.load()
            // In the stacked branch the button is spaced from the label with top padding and takes
            // no buttonFloatShape.
            AppButton(text = buttonText,
                buttonSize = ButtonSize.MEDIUM,
                contentDescription = "prepaid balance book more button",
                modifier = Modifier.padding(top = AppTheme.spacing.large),
                buttonType = style,
                buttonColors = ButtonTheme.ON_DARK,
                maxLines = 1,
                onClick = onClick)
        }
    } else {
        var modifier = Modifier
            .semantics(mergeDescendants = true) { }
            .fillMaxWidth()
            .wrapContentHeight(unbounded = false)

        // In the row, the label and button sit side by side and are centered vertically.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            val bookMoreText = stringResource(R.string.prepaid_balance_book_more_label)
            Text(
                text = bookMoreText,
                style = AppTheme.typography.body.copy(color = AppColors.palette.textOnDark),
                modifier = Modifier
                    .weight(1f, true)
                    .testTag("prepaid balance book more text")
            )

            val buttonText = stringResource(R.string.prepaid_balance_book_more_button)
            val style = if (isSubscribable) ButtonType.FILLED else ButtonType.OUTLINED

            ButtonTokens.load()
            // In the row the gap comes from start padding, and this branch also passes
            // buttonFloatShape.
            AppButton(text = buttonText,
                buttonSize = ButtonSize.MEDIUM,
                contentDescription = "prepaid balance book more button",
                modifier = Modifier.padding(start = AppTheme.spacing.large),
                buttonType = style,
                buttonColors = ButtonTheme.ON_DARK,
                buttonFloatShape = AppTheme.spacing.extraLarge,
                maxLines = 1,
                onClick = onClick)
        }
    }
}
