package de.talvovio.meincongstar.features.profile

import obfuscated.LegiPinState
import obfuscated.ProfileHint

/** What the profile view sends to its view model. */
sealed class ProfileViewEvent

data object OnEditCustomerCardClick : ProfileViewEvent()

data object OnEditLegiPinClick : ProfileViewEvent()

data object OnChangeContractPasswordClick : ProfileViewEvent()

data class OnShowLegiPinClick(val state: LegiPinState) : ProfileViewEvent()

data class HintButtonEvent(val state: ProfileHint) : ProfileViewEvent()

/** The profile view model's own events: a hint's button and the error dialogs' buttons send them. */
sealed class ProfileEvent : ProfileViewEvent() {
    data object VerifyEmail : ProfileEvent()
    data object ContactTalvovioClicked : ProfileEvent()
    data object RetryFetch : ProfileEvent()
    data object CancelFetch : ProfileEvent()
    data object DismissDialog : ProfileEvent()
    data object RetryPayPalUpdate : ProfileEvent()
}
