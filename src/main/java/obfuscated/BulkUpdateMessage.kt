/*
 * Builds a log line naming the channel and payload only when invoked.
 */
package obfuscated

private class BulkUpdateMessage(
    private val channelId: String,
    private val payload: r14,
) : Function0<String> {

    override fun invoke(): String =
        "Bulk updating channel ($channelId) with payload: $payload"

}
