/*
 * Holds one message-board message as immutable data: id, title and description are required, while
 * the width, theme, two images and action default to null.
 */
package de.talvovio.meincongstar.features.messageboard.mars

data class MessageBoardMessageDto(
    val id: String,
    val title: String,
    val description: String,
    val textMaxWidth: Double? = null,
    val theme: String? = null,
    val teaserImage: Image? = null,
    val backgroundImage: Image? = null,
    val action: Action? = null,
) {
    data class Image(
        val mimeType: String,
        val url: String,
    )

    data class Action(
        val label: String,
        val url: String,
    )
}
