/*
 * Builds a log line for a finished contact-list fetch, rebuilt on each invoke from channelId and
 * the result's string form.
 */
package obfuscated

internal class ContactListFetchLogMessage(
    val channelId: String,
    val result: ResultHolder2<Set<String>>,
) : LambdaBase<String>(0), () -> String {
    override operator fun invoke(): String {
        return "Fetching contact subscription lists for $channelId finished with result: $result"
    }
}
