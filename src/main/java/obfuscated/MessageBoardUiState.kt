package obfuscated

/** What the dashboard's message board card shows: the messages, the page to show and whether its skeleton shows. */
data class MessageBoardUiState(
    val messages: List<MessageBoardMessage>,
    val pageIndex: Int?,
    val loading: Boolean,
)
