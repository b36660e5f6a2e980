/*
 * Compose UI for a payment-information card. When no payment data exists it shows a hint title and
 * text, with an optional add button. Otherwise it shows rows for a bank account or PayPal, and
 * PayPal can add a renew button. The card wrapper is clickable only when its state allows it.
 * Every shown value passes through maskValue. That function turns a nullable string into a
 * TextFieldState, either plain or through ListUtils.toSpokenText with digit-run masking.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

/**
 * Content for users with no payment info.
 */
@Composable
fun NoPaymentInfoContent() {
    // Title and body are stacked with the text-block spacing between them, both drawn in the
    // card's content color.
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.textBlockSpacing),
    ) {
        TextBlock(
            text = stringResource(R.string.profile_payment_info_none_title),
            style = AppTheme.typography
                .titleStyle.copy(color = CardTheme.colors.contentColor),
            modifier = Modifier.testTag("no payment hint title").semanticsGroup(true) {},
        )
        TextBlock(
            text = stringResource(R.string.profile_payment_info_none_text),
            style = AppTheme.typography
                .bodyStyle.copy(color = CardTheme.colors.contentColor),
            modifier = Modifier.testTag("no payment hint text").semanticsGroup(true) {},
        )
    }
}

@Composable
fun PaymentInfoCard(
    state: PaymentInformationCardUiState?,
    modifier: Modifier = Modifier,
    onEdit: () -> Unit = {},
) {
    // A null state draws nothing, not even an empty card.
    state?.also { cardState ->
        ColorSelector(
            modifier = modifier
                .clipShape(roundedShape(CardTheme.shapes.cornerRadius))
                .wrapContentHeight()
                .testTag("payment info card")
                .debounceClickable(
                    enabled = cardState.cardClickable,
                    click = onEdit,
                    role = if (cardState.cardClickable == true) {
                        // The edit label is passed only when cardClickable is exactly true; false
                        // or null gives no label.
                        stringResource(R.string.profile_action_edit_payment_data)
                    } else {
                        null
                    },
                ),
            content = { PaymentInfoContent(cardState, onEdit) },
        )
    }
}

@Composable
fun BankAccountDetails(bankAccount: BankAccountDataState) {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
    ) {
        val color = CardTheme.colors.contentColor

        // Flag 2 leaves bit 1 clear, so the text is wrapped unmasked in a TextFieldState.
        LabelValueRow(
            label = R.string.profile_payment_info_type,
            testTag = "payment info type",
            value = maskValue(
                2,
                stringResource(R.string.profile_payment_type_bank_account),
            ),
            valueColor = color,
            valueWeight = 0.6f,
        )
        LabelValueRow(
            label = R.string.profile_payment_info_account_owner,
            testTag = "payment info account owner",
            value = maskValue(2, bankAccount.accountOwner),
            valueColor = color,
            valueWeight = 0.6f,
        )
        val redactedIban = bankAccount.redactedIban
        // Flag 1 masks digit runs of four or more and keeps spell-out on.
        val ibanValue = maskValue(1, redactedIban)
        val ibanDescription = stringResource(R.string.profile_payment_info_iban_content_description)
        // Puts a space in front of each character that matches, or follows a match of, the pattern
        val spokenIban = redactedIban?.let { iban ->
            val builder = StringBuilder()
            var previous: Char? = null
            for (char in iban) {
                val pattern = TextPatterns.characterPattern
                if (!pattern.matches(char.toString()) && !pattern.matches(previous.toString())) {
                    builder.append(char)
                } else {
                    builder.append(" $char")
                }
                previous = char
            }
            builder.toString()
        }
        LabelValueRow(
            label = R.string.profile_payment_info_iban,
            testTag = "payment info redacted iban",
            value = ibanValue,
            valueColor = color,
            valueContentDescription = ibanDescription +
                    (spokenIban?.let { " $it" } ?: ""),
            valueWeight = 0.2f,
        )
        LabelValueRow(
            label = R.string.profile_payment_info_mandate_id,
            testTag = "payment info mandate id",
            value = maskValue(3, bankAccount.mandateId),
            valueColor = color,
        )
        LabelValueRow(
            label = R.string.profile_payment_info_bic,
            testTag = "payment info bic",
            value = maskValue(3, bankAccount.bic),
            valueColor = color,
        )
    }
}

@Composable
fun AddPaymentInfoButton(
    hideAddButton: Boolean,
    onAddPaymentInfo: () -> Unit,
) {
    // The no-payment hint is always shown; only the button depends on hideAddButton.
    NoPaymentInfoContent()
    if (!hideAddButton) {
        val modifier = Modifier.padding(top = AppTheme.spacing.buttonTopSpacing)
        ButtonTheme.ensureLoaded()
        RoundedButtonConfig(
            text = R.string.profile_payment_info_add_payment_info,
            testTag = "add payment info button",
            modifier = modifier,
            buttonStyle = ButtonStyle2.OUTLINED,
            tone = ButtonTone.ON_DARK,
            onClick = onAddPaymentInfo,
        )
    }
}

@Composable
fun PaypalDetails(
    paypal: PaypalDataState?,
    onRenewPaypal: () -> Unit,
) {
    Column {
        val color = CardTheme.colors.contentColor
        LabelValueRow(
            label = R.string.profile_payment_info_type,
            testTag = "payment info type",
            value = maskValue(
                2,
                stringResource(R.string.profile_payment_type_paypal),
            ),
            valueColor = color,
        )
        Gap(Modifier.height(AppTheme.spacing.itemSpacing))
        val userName = paypal?.accountEmail?.let {
            if (it.contains("@")) {
                val localPart = it.substringBefore("@").take(2)
                val domainPart = it.substringAfter("@")
                localPart.plus("***@").plus(domainPart)
            } else {
                it
            }
        }
        LabelValueRow(
            label = R.string.profile_payment_info_account_owner_paypal,
            testTag = "payment info account owner",
            value = maskValue(2, userName),
            valueColor = color,
        )
        // A null paypal or a null renewalNeeded counts as no renewal needed, so no button is
        // shown.
        val showRenew = paypal?.renewalNeeded == true
        if (showRenew) {
            Gap(Modifier.height(AppTheme.spacing.sectionSpacing))
            Button(
                modifier = Modifier.height(AppTheme.spacing.buttonHeight),
                testTag = "update paypal info button",
                text = stringResource(R.string.profile_payment_info_renew_paypal),
                icon = ButtonIconConfig(
                    drawable = R.drawable.fair_external_link,
                    alignment = IconAlignment.END,
                    spacing = AppTheme.spacing.itemSpacing,
                ),
                onClick = { onRenewPaypal() },
            )
        }
    }
}

/**
 * Bit 1 of [flags] masks digit runs of four or more, bit 2 turns the spell-out flag off.
 */
fun maskValue(
    flags: Int,
    value: String?,
): TextFieldState? {
    // The spell-out setting only reaches toSpokenText; when bit 1 is clear it has no effect.
    val obfuscate = (flags and 1) != 0
    val spellOut = (flags and 2) == 0
    // A null value gives null for any flags, which lets callers pass nullable fields straight
    // through.
    return if (value == null) {
        null
    } else if (obfuscate) {
        // The regex selects runs of four or more consecutive digits, so "123" does not match but
        // "1234" does.
        ListUtils.toSpokenText(value, Regex("[0-9]{4,}"), spellOut)
    } else {
        TextFieldState(value)
    }
}
