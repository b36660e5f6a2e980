/*
 * An in-app event with its message id, source, optional context and locale.
 */
package obfuscated

data class InAppEventData(
    val event: InAppEvent,
    val context: InAppContext?,
    val source: InAppSource,
    val messageId: InAppMessageId,
    val renderedLocale: LocaleInfo?,
)
