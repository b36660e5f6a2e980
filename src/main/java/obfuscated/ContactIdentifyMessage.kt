/*
 * Builds a log message naming the channel id and request, formatted only when invoked.
 */
package obfuscated

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class ContactIdentifyMessage(
    private val channelId: String,
    private val request: ChannelRequest,
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "Identifying contact for channel $channelId request: $request"
}
