/*
 * Converts raw message board responses into MessageBoardData. Messages are kept only if they have
 * a known type, are inside their active time window and have a valid or absent action; at most
 * five are kept. Each survivor maps to a Message with subject, texts, attachment images and
 * action. Actions are created reflectively from the action JSON, and creation runs twice per
 * message: once while filtering to check validity, and again while building.
 */
package de.talvovio.meincongstar.features.messageboard

import com.google.gson.JsonObject
import de.talvovio.meincongstar.features.messageboard.mars.MessageBoardResponse
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import timber.log.Timber

internal object MessageBoardResponseConverter {

    /**
     * Keys serve two roles: a message's type must be one of them, and the action JSON must hold
     * one of them as a field carrying the action's data. Each class needs a public no-argument
     * constructor, because createAction instantiates it reflectively.
     */
    private val actionTypes: Map<String, Class<out MessageBoardAction>> = mapOf(
            "BKE_MESSAGE" to BkeAction::class.java,
            "TEXT_MESSAGE" to TextAction::class.java
    )

    private var maxMessages: Int = 5

    fun convert(messageBoardResponse: List<MessageBoardResponse>): MessageBoardData {

        val builder = MessageBoardData.builder()
        val messages = filterMessages(messageBoardResponse).map { message ->
            val messageBuilder = Message.builder()

            messageBuilder.setSubject(message.getSubject())
            messageBuilder.setText(message.getSummary())
            messageBuilder.setStageText(message.getBody())
            addAttachments(messageBuilder, message.getAttachments())
            addAction(messageBuilder, message.getAction())
            messageBuilder.build()
        }

        builder.setMessages(messages)
        builder.setUserHasMessages(messages.isNotEmpty())
        builder.setUserHasMultipleMessages(messages.size > 1)
        return builder.build()
    }

    private fun addAction(builder: Message.MessageBuilder, jsonAction: JsonObject?) {
        jsonAction?.let {
            // The label is read from the outer action object, beside the type key, not from the
            // nested action data.
            createAction(it)?.also { action ->
                it["label"]?.also { label -> action.setLabel(label.asString) }
                builder.setAction(action)
            }
        }
    }

    private fun createAction(jsonAction: JsonObject): MessageBoardAction? {
        // mapOf keeps insertion order, so if both keys are present BKE_MESSAGE is chosen.
        return actionTypes.entries.firstOrNull { jsonAction.get(it.key) != null }?.let {
            val actionObject = jsonAction.getAsJsonObject(it.key)
            try {
                val action = it.value.getConstructor().newInstance()

                action.setJsonData(actionObject)
                return@let action
            } catch (e: Exception) {
                // Any failure to instantiate the class or to apply its data is logged and yields
                // null, which hasValidAction treats as invalid, so the message is dropped.
                Timber.d(e, "Unable to instantiate message board action of type %s", it.key)
                null
            }
        }
    }

    /**
     * Every filter runs before take, so the cap of five counts only messages that passed all
     * checks.
     */
    private fun filterMessages(messages: List<MessageBoardResponse>?) =
        messages
            .orEmpty()
            .asSequence()
            .filter(this::isKnownType)
            .filter(this::isActive)
            .filter(this::hasValidAction)
            .toList()
            .take(maxMessages)

    private fun isKnownType(message: MessageBoardResponse): Boolean {
        return message.getType()?.let { actionTypes.containsKey(it) } ?: false
    }

    private fun isActive(message: MessageBoardResponse): Boolean {
        val now = LocalDateTime.now(ZoneOffset.UTC)
        // Timestamps are milliseconds, cut down to whole epoch seconds: 90_500 becomes second 90.
        // A missing start means the epoch, and a missing end never expires.
        val start = message.getStartTimestamp() ?: 0
        val end = message.getEndTimestamp() ?: Long.MAX_VALUE

        val startDate = LocalDateTime.ofEpochSecond(start / 1000, 0, ZoneOffset.UTC)
        val endDate = LocalDateTime.ofEpochSecond(end / 1000, 0, ZoneOffset.UTC)

        // Both bounds are exclusive and compared against the current time, all read as UTC.
        return now.isAfter(startDate) && now.isBefore(endDate)
    }

    private fun hasValidAction(message: MessageBoardResponse): Boolean {
        // An action object without a registered key makes createAction return null, so that
        // message is filtered out.
        return message.getAction()?.let { action ->
            createAction(action)?.isValid() ?: false
        } ?: true // If there is no action, it's valid
    }

    private fun addAttachments(builder: Message.MessageBuilder, attachments: List<MessageBoardResponse.Attachment>?) {
        attachments?.forEach { attachment ->
            attachment.getIdentifier()?.let {
                // Other identifiers are ignored, and each matching attachment calls its setters
                // again.
                when (it) {
                    "imageTeaser" -> {
                        builder.setStageImageUrl(attachment.getUrl())
                        builder.setImageAlignment(MessageBoardData.ImageAlignment.fromString(attachment.getAlignment()))
                    }
                    "imageDetail" -> builder.setImageUrl(attachment.getUrl())
                }
            }
        }
    }
}
