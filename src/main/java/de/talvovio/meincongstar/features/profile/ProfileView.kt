/*
 * Renders the body of the profile screen. ProfileView takes ProfileViewModel from the screen in
 * LocalScreen, collects its ui state, forwards resume and pause to it, and hands the state and the
 * model's handleEvent down to ProfileContent. The composables below draw parts of that state and
 * report taps as ProfileViewEvent values through onEvent, never changing state themselves.
 * maskedText is a standalone helper that turns a nullable string into an AnnotatedString, masked
 * on request.
 */
package de.talvovio.meincongstar.features.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import de.talvovio.meincongstar.core.ui.AbstractScreen
import obfuscated.ButtonColumn
import obfuscated.ButtonConfig
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardHeader
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardRow
import obfuscated.FairShapes
import obfuscated.CustomerData
import obfuscated.FairButton
import obfuscated.FairCard
import obfuscated.FairScreen
import obfuscated.ButtonIconConfig as IconConfig
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.InfoBox
import obfuscated.InfoBoxTags
import obfuscated.LegiPinState
import obfuscated.LifecycleEffect
import de.talvovio.meincongstar.core.ui.LocalScreen
import obfuscated.ProfileUIState
import obfuscated.ScreenLayout
import obfuscated.SpacingTokens
import obfuscated.TextLinkButton
import obfuscated.accessibleClickable
import obfuscated.cardShape
import obfuscated.maskMatches

@Composable
fun ProfileView() {
    // The cast fails at runtime if this view is composed under a screen that is not an AbstractScreen.
    val screen = LocalScreen.current as AbstractScreen
    // Requested with the same class, null argument and factory as ProfileScreen's own
    // profileViewModel.
    val profileViewModel = screen.createViewModel(ProfileViewModel::class, null) { null }
    // Reading through the delegate makes this composable recompose whenever the view model
    // publishes a new ui state.
    val profileUIState by profileViewModel.value.uiState.collectAsState()

    // Resume and pause of the hosting lifecycle are forwarded to the view model; what happens on
    // them is decided there.
    LifecycleEffect(
        event = Lifecycle.Event.ON_RESUME,
        action = {
            profileViewModel.value.onResume()
        }
    )

    LifecycleEffect(
        event = Lifecycle.Event.ON_PAUSE,
        action = {
            profileViewModel.value.onPause()
        }
    )

    ProfileContent(
        profileUIState = profileUIState,
        onEvent = profileViewModel.value::handleEvent,
    )
}

@Composable
fun ProfileContent(
    profileUIState: ProfileUIState,
    onEvent: (ProfileViewEvent) -> Unit
) {
    val layoutState = profileUIState.layoutState
    FairScreen {
        // The order of the content fixes the on-screen order: the optional hint, the optional
        // customer card, the Legi PIN card, then the password entry.
        ScreenLayout(
            state = layoutState,
            onEvent = onEvent,
            content = {
                ProfileHintBox(profileUIState, onEvent)
                CustomerCard(profileUIState.customerData, onEvent = onEvent)
                LegiPinCard(profileUIState.legiPinState, onEvent)
                ChangePasswordEntry(onEvent)
            }
        )
    }
}

@Composable
fun LegiPinCard(
    state: LegiPinState,
    onEvent: (ProfileViewEvent) -> Unit
) {
    // The whole card is a single click target that sends OnEditLegiPinClick, and the label given
    // to accessibleClickable names that action.
    FairCard(
        modifier = Modifier
            .testTag("legi pin card")
            .accessibleClickable(
                null,
                stringResource(R.string.profile_action_edit_legi_pin),
                { onEvent(OnEditLegiPinClick) }
            )
    ) {
        Column {
            CardHeader(stringResource(R.string.legi_pin_card_title), "legi pin card title") {
                // A null content description keeps the edit icon out of screen-reader output,
                // since the card's click label already names the action.
                Icon(painterResource(R.drawable.ic_fair_edit), null, Modifier.testTag("legi pin card icon"))
            }
            // The PIN text is shown exactly as the state holds it; this card does no masking of
            // its own.
            CardRow(
                R.string.legi_pin_header,
                "legi pin card row title",
                Modifier.padding(top = SpacingTokens.default.rowTop),
                AnnotatedString(state.legiPin),
            )
            // The label comes from state.buttonTextId, and the click event carries the state as
            // rendered, so the view model sees which label the user pressed.
            TextLinkButton(
                testTag = "legi pin card show pin button",
                text = stringResource(state.buttonTextId),
                onClick = { onEvent(OnShowLegiPinClick(state)) }
            )
            // Merging descendants makes the info box's icon and text a single accessibility node.
            InfoBox(
                stringResource(R.string.legi_pin_description),
                InfoBoxTags("legi pin card info box icon", "legi pin card info box description", 5),
                Modifier.semantics(mergeDescendants = true) {}
            )
        }
    }
}

@Composable
fun CustomerCard(
    card: CustomerData?,
    modifier: Modifier = Modifier,
    onEvent: (ProfileViewEvent) -> Unit
) {
    // With no customer data the card is left out entirely rather than drawn empty.
    card?.let {
        FairCard(
            modifier = modifier
                .cardShape(RoundedCornerShape(FairShapes.corners.card))
                .wrapContentHeight()
                .testTag("customer card")
                .accessibleClickable(
                    null,
                    stringResource(R.string.profile_action_edit_contact_data),
                    { onEvent(OnEditCustomerCardClick) }
                )
        ) {
            ProfileCustomerCard(card = it)
        }
    }
}

@Composable
fun ChangePasswordEntry(onEvent: (ProfileViewEvent) -> Unit) {
    // This list has a single entry, and clicking it sends OnChangeContractPasswordClick.
    ButtonColumn(
        listOfButtonConfig = listOf(
            ButtonConfig(
                text = R.string.profile_change_password_title,
                icon = R.drawable.ic_fair_arrow_right,
                tag = "change password",
                onClick = { onEvent(OnChangeContractPasswordClick) }
            )
        ).toImmutableList()
    )
}

@Composable
fun ProfileHintBox(
    profileUIState: ProfileUIState,
    onEvent: (ProfileViewEvent) -> Unit
) {
    // Without an alert nothing is rendered. The button icon exists only when the alert has a
    // drawable, and its external-link description is set only for actionable alerts, so
    // non-actionable ones get no spoken hint.
    profileUIState.alert?.let { state ->
        val iconConfig = state.drawableRes?.let { icon ->
            IconConfig(
                icon = icon,
                alignment = ButtonIconAlignment.END,
                contentDescription = if (state.isActionable) {
                    stringResource(R.string.content_description_external_link)
                } else {
                    null
                }
            )
        }
        // A null cta leaves bottomContent empty, so the alert shows with neither spacer nor
        // button.
        val cta = state.cta?.let { label -> stringResource(label) }

        InfoBox(
            text = stringResource(state.message),
            tags = InfoBoxTags("hint icon", "hint description", 1),
            icon = R.drawable.ic_fair_warning_on_dark,
            header = stringResource(state.header),
            bottomContent = {
                if (cta != null) {
                    Spacer(Modifier.height(SpacingTokens.default.buttonTop))
                    // The click sends HintButtonEvent with the whole alert state, leaving the view
                    // model to decide what the button does.
                    FairButton(
                        text = cta,
                        testTag = "hint button",
                        iconConfig = iconConfig,
                        onClick = { onEvent(HintButtonEvent(state)) }
                    )
                }
            }
        )
    }
}

// Runs of four or more digits are handled by maskMatches when mask is set
fun String?.maskedText(mask: Boolean): AnnotatedString? {
    // A null receiver yields null, whatever the value of mask.
    return if (this == null) {
        null
    } else if (mask) {
        // Example: in "Ref 123 4567890" only "4567890" matches, since "123" has fewer than four
        // digits.
        maskMatches(this, Regex("[0-9]{4,}"), 2)
    } else {
        AnnotatedString(this)
    }
}
