package de.talvovio.meincongstar.features.postbox.list

import de.talvovio.meincongstar.core.ui.components.ContentState
import obfuscated.PostBoxMessage
import obfuscated.ScrollPosition

/**
 * What the postbox list shows: the content state (loading, empty text, error or the list), the
 * messages and the scroll position the list reopens at.
 */
data class PostBoxListUiState(
    val contentState: ContentState,
    val items: List<PostBoxMessage>,
    val scrollState: ScrollPosition,
)

/**
 * What the postbox list sends to its view model: a message clicked, the list scrolled, a retry or
 * a cancel of the error dialog.
 */
sealed class PostBoxListEvent {
    data class MessageClicked(val messageId: String) : PostBoxListEvent()
    data class ScrollStateChanged(val scrollState: ScrollPosition) : PostBoxListEvent()
    object Refresh : PostBoxListEvent()
    object NavigateBack : PostBoxListEvent()
}
