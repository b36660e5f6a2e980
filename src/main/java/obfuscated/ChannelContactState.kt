/*
 * Holds tags, attributes and subscriptions for either a channel or a contact. Only a contact adds
 * a channels list, and every list defaults to null.
 */
package obfuscated

sealed class ChannelContactState {

    data class Channel(
        val tags: List<*>? = null,
        val attributes: List<*>? = null,
        val subscriptions: List<*>? = null,
    ) : ChannelContactState()

    data class Contact(
        val tags: List<*>? = null,
        val attributes: List<*>? = null,
        val subscriptions: List<*>? = null,
        val channels: List<*>? = null,
    ) : ChannelContactState()
}
