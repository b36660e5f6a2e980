/*
 * Renders a card with payment information from a nullable PaymentInformationState and picks its
 * body by payment type. PaymentInformationCard draws the card shell and title. It then passes the
 * bank-account or PayPal part of the state to PaymentTypeBankAccount or PaymentTypePaypal, or
 * shows NoPaymentTypeHint through PaymentTypeNone. The caller's single onClick callback is shared
 * by the card itself, the add button and the PayPal renewal button. Each row value goes through
 * createMaskedText, which either wraps the string unchanged or hands it to mask with a pattern for
 * runs of four or more digits.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.PaymentType
import de.talvovio.meincongstar.core.ui.components.clickableCard
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonStyle
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.fairPrimaryButton
import kotlin.text.Regex
import obfuscated.AppTheme
import obfuscated.BankAccountInfo
import obfuscated.ButtonIcon
import obfuscated.ColorScheme
import obfuscated.PayPalInfo
import obfuscated.PaymentInformationState
import obfuscated.mask

/**
 * Title and body text for the no-payment case, stacked with an extra-small gap; each Text merges
 * its own semantics and carries a test tag so tests can find it.
 */
@Composable
fun NoPaymentTypeHint() {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall)
    ) {
        Text(
            stringResource(id = R.string.profile_payment_info_none_title),
            modifier = Modifier
                .testTag("no payment hint title")
                .semantics(mergeDescendants = true) {},
            style = AppTheme.typography.title.copy(color = ColorScheme.colors.primaryText)
        )

        Text(
            stringResource(id = R.string.profile_payment_info_none_text),
            modifier = Modifier
                .testTag("no payment hint text")
                .semantics(mergeDescendants = true) {},
            style = AppTheme.typography.body.copy(color = ColorScheme.colors.primaryText)
        )
    }
}

/**
 * Draws nothing at all when state is null. Otherwise the card is clickable and announced as a
 * button only when isEditable is true, and a null isEditable counts as not editable.
 */
@Composable
fun PaymentInformationCard(
    state: PaymentInformationState?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Read here in composition because stringResource cannot be called inside the non-composable
    // semantics block below.
    val changePaymentInfoLabel = stringResource(id = R.string.profile_change_action)
    if (state != null) {
        BaseCard(
            modifier = modifier
                .clip(RoundedCornerShape(ColorScheme.shapes.card))
                .wrapContentHeight()
                .clickableCard(state.isEditable, onClick = onClick)
                .semantics(mergeDescendants = true) {
                    // Only an editable card is announced as a button
                    if (state.isEditable == true) {
                        role = Role.Button
                        // Gives accessibility services a custom click action labelled with the
                        // change text, which calls the same onClick as a tap.
                        this.onClick(label = changePaymentInfoLabel) {
                            onClick()
                            // Returning true reports the accessibility action as handled.
                            true
                        }
                    }
                }
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)
            ) {
                CardTitleFromResource(
                    titleId = R.string.profile_payment_info_title,
                    description = "payment info title",
                    imageDescription = "edit payment info icon",
                    showEditIcon = state.showEditIcon
                )
                // Any payment type besides these three shows only the title, with no body.
                when (state.paymentType) {
                    PaymentType.NONE -> {
                        // A null isLocked compares unequal to true, so it counts as unlocked and
                        // the add button is shown.
                        PaymentTypeNone(
                            locked = state.bankAccount.isLocked == true,
                            onClick = onClick
                        )
                    }

                    PaymentType.BANK_ACCOUNT -> {
                        PaymentTypeBankAccount(state = state.bankAccount)
                    }

                    PaymentType.PAYPAL -> {
                        PaymentTypePaypal(
                            state = state.paypal,
                            onClick = onClick
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Type label and account owner are shown as they are, while IBAN, mandate id and BIC are passed
 * with maskingRequired set. Any of these that is null yields a null text for its row.
 */
@Composable
fun PaymentTypeBankAccount(state: BankAccountInfo) {
    Column(verticalArrangement = Arrangement.spacedBy(space = AppTheme.spacing.small)) {
        val textColor = ColorScheme.colors.primaryText
        CardRowFromResource(
            descriptionId = R.string.profile_payment_info_type,
            description = "payment info type",
            text = stringResource(id = R.string.profile_payment_type_bank_account).createMaskedText(maskingRequired = false),
            textColor = textColor
        )
        CardRowFromResource(
            descriptionId = R.string.profile_payment_info_account_owner,
            description = "payment info account owner",
            text = state.accountOwner.createMaskedText(maskingRequired = false),
            textColor = textColor
        )
        // Only this row gets a separate content description from resources, in addition to its
        // visible text.
        CardRowFromResource(
            descriptionId = R.string.profile_payment_info_iban,
            description = "payment info redacted iban",
            text = state.iban.createMaskedText(maskingRequired = true),
            textColor = textColor,
            contentDescription = stringResource(id = R.string.profile_payment_info_iban_content_description)
        )
        CardRowFromResource(
            descriptionId = R.string.profile_payment_info_mandate_id,
            description = "payment info mandate id",
            text = state.mandateId.createMaskedText(maskingRequired = true),
            textColor = textColor
        )
        CardRowFromResource(
            descriptionId = R.string.profile_payment_info_bic,
            description = "payment info bic",
            text = state.bic.createMaskedText(maskingRequired = true),
            textColor = textColor
        )
    }
}

/**
 * Emits its children straight into the caller's Column, so the parent's spacing applies and the
 * button's top padding adds to it.
 */
@Composable
fun PaymentTypeNone(locked: Boolean, onClick: () -> Unit) {
    NoPaymentTypeHint()
    // A locked account keeps the hint but offers no way to add payment information.
    if (!locked) {
        fairPrimaryButton(
            textId = R.string.profile_payment_info_add_payment_info,
            description = "add payment info button",
            modifier = Modifier.padding(top = AppTheme.spacing.large),
            style = PrimaryButtonStyle.OUTLINED,
            action = onClick
        )
    }
}

@Composable
fun PaymentTypePaypal(state: PayPalInfo?, onClick: () -> Unit) {
    // Gaps are set by explicit Spacers rather than spacedBy, so the space before the renewal
    // button (medium) can differ from the space between rows (small).
    Column(verticalArrangement = Arrangement.Top) {
        val textColor = ColorScheme.colors.primaryText
        CardRowFromResource(
            descriptionId = R.string.profile_payment_info_type,
            description = "payment info type",
            text = stringResource(id = R.string.profile_payment_type_paypal).createMaskedText(maskingRequired = false),
            textColor = textColor
        )
        val spacing = AppTheme.spacing
        Spacer(modifier = Modifier.height(spacing.small))
        // A null state or email leaves email null, and that null reaches createMaskedText, which
        // returns a null row text.
        val email: String? = state?.email
        // Only the first two characters before the "@" and the domain stay visible
        val maskedEmail: String? = if (email != null && email.contains("@", ignoreCase = false)) {
            email.substringBefore("@").take(2) + "***@" + email.substringAfter("@", email)
        } else {
            email
        }
        CardRowFromResource(
            descriptionId = R.string.profile_payment_info_account_owner_paypal,
            description = "payment info account owner",
            text = maskedEmail.createMaskedText(maskingRequired = false),
            textColor = textColor
        )
        // The renewal button appears only when renewalRequired is exactly true, and it reuses the
        // card's onClick.
        if (state != null && state.renewalRequired == true) {
            Spacer(modifier = Modifier.height(spacing.medium))
            SecondaryButton(
                modifier = Modifier.height(spacing.extraLarge),
                description = "update paypal info button",
                text = stringResource(id = R.string.profile_payment_info_renew_paypal),
                icon = ButtonIcon(
                    R.drawable.fair_external_link,
                    ButtonIconAlignment.END,
                    size = spacing.small
                ),
                onClick = { onClick() }
            )
        }
    }
}

/**
 * Turns a nullable string into styled text for a card row; null in gives null out.
 */
fun String?.createMaskedText(maskingRequired: Boolean): AnnotatedString? {
    if (this == null) {
        return null
    }
    return if (maskingRequired) {
        // Every run of four or more consecutive digits matches, so "DE12 3456" matches "3456" but
        // not "12", and a string with no such run gives mask no matches.
        mask(this, Regex("[0-9]{4,}"))
    } else {
        AnnotatedString(this)
    }
}
