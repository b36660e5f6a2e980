/*
 * Carries the list of messages plus two display flags for the board. It is assembled through a
 * chaining builder whose defaults are an empty list and both flags false. ImageAlignment turns a
 * raw alignment string into an enum value.
 */
package de.talvovio.meincongstar.features.messageboard

data class MessageBoardData(
    val messages: List<Message>,
    val showMessageBoard: Boolean,
    val showCircleIndicator: Boolean
) {

    companion object {
        fun builder(): MessageBoardDataBuilder = MessageBoardDataBuilder()
    }

    class MessageBoardDataBuilder {
        private var messages: List<Message> = emptyList()
        private var showMessageBoard: Boolean = false
        private var showCircleIndicator: Boolean = false

        fun messages(messages: List<Message>) = apply {
            this.messages = messages
        }

        fun showMessageBoard(showMessageBoard: Boolean) = apply {
            this.showMessageBoard = showMessageBoard
        }

        fun showCircleIndicator(showCircleIndicator: Boolean) = apply {
            this.showCircleIndicator = showCircleIndicator
        }

        /**
         * The list reference is passed on as given; the builder does not copy it.
         */
        fun build(): MessageBoardData = MessageBoardData(messages, showMessageBoard, showCircleIndicator)

        override fun toString(): String =
            "MessageBoardData.MessageBoardDataBuilder(messages=$messages, showMessageBoard=$showMessageBoard" +
                ", showCircleIndicator=$showCircleIndicator)"
    }

    enum class ImageAlignment(val alignment: String) {
        RIGHT("RIGHT"),
        LEFT("LEFT");

        companion object {
            /**
             * Compares the input exactly to each constant's alignment string, so the match is
             * case-sensitive: "LEFT" gives LEFT, while "left", null or any unknown text gives
             * null.
             */
            fun fromValue(alignmentValue: String?): ImageAlignment? {
                for (imageAlignment in values()) {
                    if (imageAlignment.alignment == alignmentValue) {
                        return imageAlignment
                    }
                }

                return null
            }
        }
    }
}
