/*
 * Renders the profile's customer card as a column. A header with the card title and an edit icon
 * comes first, then one CardRow per customer field. Each row has its own test tag and the same top
 * padding.
 */
package de.talvovio.meincongstar.features.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardHeader
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardRow
import obfuscated.CustomerData
import obfuscated.SpacingTokens

/** The customer card's content: the customer's name, address, e-mail and phone numbers; a missing one is left out. */
@Composable
fun ProfileCustomerCard(card: CustomerData) {
    Column {
        CardHeader(stringResource(R.string.profile_customer_card_title), "customer card title") {
            // The edit icon has no content description; tests find it by its test tag.
            Icon(painterResource(R.drawable.ic_fair_edit), null, Modifier.testTag("customer card icon"))
        }
        // One padding modifier is built once and shared by all five rows, so their spacing stays
        // equal.
        val top = Modifier.padding(top = SpacingTokens.default.rowTop)
        // Name and mail are nullable and are wrapped in an AnnotatedString only when present; the
        // address is always wrapped.
        CardRow(R.string.profile_customer_name, "customer card name", top, card.name?.let(::AnnotatedString))
        CardRow(R.string.profile_customer_address, "customer card address", top, AnnotatedString(card.address))
        CardRow(R.string.profile_customer_mail, "customer card mail", top, card.mail?.let(::AnnotatedString))
        // Both phone numbers go through maskedText(false) instead of a plain AnnotatedString.
        CardRow(R.string.profile_customer_phone, "customer card phone", top, card.phone.maskedText(false))
        CardRow(R.string.profile_customer_mobile, "customer card mobile", top, card.mobile.maskedText(false))
    }
}
