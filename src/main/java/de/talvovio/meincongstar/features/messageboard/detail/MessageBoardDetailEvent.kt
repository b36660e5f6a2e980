package de.talvovio.meincongstar.features.messageboard.detail

/** What the message board detail view sends to its view model. */
sealed class MessageBoardDetailEvent {
    /** The message's action button was tapped: its link and its label. */
    data class ActionClicked(val link: String, val text: String) : MessageBoardDetailEvent()
}
