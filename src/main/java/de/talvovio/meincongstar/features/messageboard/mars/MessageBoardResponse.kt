/*
 * Holds one message-board entry as received, with every field nullable and mutable, plus
 * attachments and a raw JSON action. A nested builder collects values through chained setters and
 * passes them to the constructor in build. builder() on the companion starts a fresh builder.
 */
package de.talvovio.meincongstar.features.messageboard.mars

import com.google.gson.JsonObject

data class MessageBoardResponse(
    var id: String?,
    var type: String?,
    var startTimestamp: Long?,
    var endTimestamp: Long?,
    var subject: String?,
    var summary: String?,
    var body: String?,
    var contractId: String?,
    var attachments: List<Attachment>?,
    var action: JsonObject?
) {
    /**
     * As an inner class, each Attachment is tied to an enclosing MessageBoardResponse instance, so
     * creating one needs such an instance.
     */
    inner class Attachment {
        var alignment: String? = null
        var mimeType: String? = null
        var identifier: String? = null
        var url: String? = null
    }

    /**
     * Fields left unset stay null in the built response. Setters may be called in any order and
     * more than once, and the last call wins.
     */
    class MessageBoardResponseBuilder {
        private var id: String? = null
        private var type: String? = null
        private var startTimestamp: Long? = null
        private var endTimestamp: Long? = null
        private var subject: String? = null
        private var summary: String? = null
        private var body: String? = null
        private var contractId: String? = null
        private var attachments: List<Attachment>? = null
        private var action: JsonObject? = null

        fun id(id: String): MessageBoardResponseBuilder {
            this.id = id
            return this
        }

        fun type(type: String): MessageBoardResponseBuilder {
            this.type = type
            return this
        }

        /**
         * Unlike the other setters, the timestamp setters accept null, so a caller can clear a
         * timestamp again.
         */
        fun startTimestamp(startTimestamp: Long?): MessageBoardResponseBuilder {
            this.startTimestamp = startTimestamp
            return this
        }

        fun endTimestamp(endTimestamp: Long?): MessageBoardResponseBuilder {
            this.endTimestamp = endTimestamp
            return this
        }

        fun subject(subject: String): MessageBoardResponseBuilder {
            this.subject = subject
            return this
        }

        fun summary(summary: String): MessageBoardResponseBuilder {
            this.summary = summary
            return this
        }

        fun body(body: String): MessageBoardResponseBuilder {
            this.body = body
            return this
        }

        fun contractId(contractId: String): MessageBoardResponseBuilder {
            this.contractId = contractId
            return this
        }

        fun attachments(attachments: List<Attachment>): MessageBoardResponseBuilder {
            this.attachments = attachments
            return this
        }

        fun action(action: JsonObject): MessageBoardResponseBuilder {
            this.action = action
            return this
        }

        /**
         * The argument order must match the constructor's parameter order. Several neighbouring
         * fields share the String type, so a swap would still compile.
         */
        fun build(): MessageBoardResponse {
            return MessageBoardResponse(
                id,
                type,
                startTimestamp,
                endTimestamp,
                subject,
                summary,
                body,
                contractId,
                attachments,
                action
            )
        }

        /**
         * Reports the builder's current values, not those of a built response.
         */
        override fun toString(): String {
            return "MessageBoardResponse.MessageBoardResponseBuilder(id=" + id + ", type=" + type +
                ", startTimestamp=" + startTimestamp + ", endTimestamp=" + endTimestamp +
                ", subject=" + subject + ", summary=" + summary + ", body=" + body +
                ", contractId=" + contractId + ", attachments=" + attachments +
                ", action=" + action + ")"
        }
    }

    companion object {
        /**
         * Makes builder() callable from Java as the static method MessageBoardResponse.builder().
         */
        @JvmStatic
        fun builder(): MessageBoardResponseBuilder {
            return MessageBoardResponseBuilder()
        }
    }
}
