package de.talvovio.meincongstar.features.helpandservice.privacy

import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.ContentState
import obfuscated.TextSwitchModel

/**
 * What the privacy page shows: the policy (the skeleton until it is loaded, an error dialog when
 * loading failed), the tracking and the marketing (push) switch, and the finish button when the
 * page was opened from the opt-in ("ShowFinishButton").
 */
class PrivacyUiState(
    text: String?,
    val retry: Int,
    error: ContentState?,
    tracking: Boolean?,
    push: Boolean?,
    savedStateHandle: SavedStateHandle,
) {
    val contentState: ContentState = error ?: if (text == null) ContentState.Ready else ContentState.Empty
    val htmlText: String = text.orEmpty()
    val trackingSwitch = TextSwitchModel(R.string.privacy_switch_text, "privacy tracking", tracking == true, null)
    val marketingSwitch = TextSwitchModel(R.string.privacy_marketing_switch_text, "privacy marketing", push == true, null)
    val showFinishButton: Boolean = savedStateHandle.get<Boolean>("ShowFinishButton") == true
}

/** What the privacy page's view sends to its view model. */
sealed class PrivacyEvent {
    data class LinkClicked(val url: String) : PrivacyEvent()
    data class SetTracking(val checked: Boolean) : PrivacyEvent()
    data class SetMarketing(val checked: Boolean) : PrivacyEvent()
    object Save : PrivacyEvent()
    object DismissError : PrivacyEvent()
    object RetryLoading : PrivacyEvent()
}
