/*
 * Holds a channel id together with a set of any element type.
 */
package obfuscated

private data class SubscriptionsResult(
    val channelId: String,
    val subscriptions: Set<*>,
)
