package obfuscated

import de.talvovio.meincongstar.core.ui.components.ContentState

/** What the message board detail screen shows: the loading/error state and the loaded message. */
data class MessageBoardDetailUiState(
    val contentState: ContentState,
    val messageDetail: MessageBoardMessageDetail?,
)
