/*
 * Acts as a (Throwable?) -> Unit completion callback: it passes the cause to onComplete, closes
 * the channel with it, then hands each element still buffered in the channel to
 * onUndeliveredElement along with that cause.
 */
package obfuscated

internal class ChannelCloseHandler(
    private val onComplete: (Throwable?) -> Unit,
    private val channelHolder: ChannelHolder<Any?>,
    private val onUndeliveredElement: (Any?, Throwable?) -> Unit
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        onComplete(cause)
        channelHolder.channel.close(cause, false)

        // hand every element still in the channel to onUndeliveredElement
        var notFinish = true
        while (notFinish) {
            // The loop stops at the first null from getOrNull.
            val token = ChannelResult.getOrNull(channelHolder.channel.tryReceive())

            notFinish = when (token) {
                null -> false
                else -> {
                    onUndeliveredElement(token, cause)
                    true
                }
            }
        }
    }
}
