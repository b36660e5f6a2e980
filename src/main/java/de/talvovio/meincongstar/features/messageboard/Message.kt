/*
 * Holds one message board entry, with every field nullable, and a builder for assembling it.
 * Message is Serializable so that a whole instance can travel as an intent extra, which
 * MessageBoardDetailActivity reads back with getSerializableExtra. Each builder setter stores one
 * value and returns the builder itself through apply, so calls chain. build passes whatever was
 * set to the constructor, with null for anything skipped.
 */
package de.talvovio.meincongstar.features.messageboard

import java.io.Serializable

data class Message(
    val title: String?,
    val subTitle: String?,
    val body: String?,
    val teaserImageUrl: String?,
    val teaserImageAlignment: MessageBoardData.ImageAlignment?,
    val detailImageUrl: String?,
    val action: MessageBoardAction?
) : Serializable {

    companion object {
        fun builder(): MessageBuilder = MessageBuilder()
    }

    class MessageBuilder {
        private var title: String? = null
        private var subTitle: String? = null
        private var body: String? = null
        private var teaserImageUrl: String? = null
        private var teaserImageAlignment: MessageBoardData.ImageAlignment? = null
        private var detailImageUrl: String? = null
        private var action: MessageBoardAction? = null

        fun title(title: String?) = apply {
            this.title = title
        }

        fun subTitle(subTitle: String?) = apply {
            this.subTitle = subTitle
        }

        fun body(body: String?) = apply {
            this.body = body
        }

        fun teaserImageUrl(teaserImageUrl: String?) = apply {
            this.teaserImageUrl = teaserImageUrl
        }

        fun teaserImageAlignment(teaserImageAlignment: MessageBoardData.ImageAlignment?) = apply {
            this.teaserImageAlignment = teaserImageAlignment
        }

        fun detailImageUrl(detailImageUrl: String?) = apply {
            this.detailImageUrl = detailImageUrl
        }

        fun action(action: MessageBoardAction?) = apply {
            this.action = action
        }

        /**
         * Builds a new Message from the current fields on each call, so one builder can produce
         * several messages that differ only in the fields changed between calls.
         */
        fun build(): Message =
            Message(title, subTitle, body, teaserImageUrl, teaserImageAlignment, detailImageUrl, action)

        override fun toString(): String =
            "Message.MessageBuilder(title=$title, subTitle=$subTitle, body=$body, teaserImageUrl=$teaserImageUrl" +
                ", teaserImageAlignment=$teaserImageAlignment, detailImageUrl=$detailImageUrl, action=$action)"
    }
}
