/*
 * Sends the element, then under the channel's lock records whether the send went through or hit a
 * closed channel. The select is tried with that outcome and keeps its entry only if it asks to
 * re-register.
 */
package obfuscated

import kotlin.concurrent.withLock

internal suspend fun <E> BroadcastChannelImpl<E>.registerSelect(
    element: E,
    select: FutureWebView<*>
) {
    val sent = try {
        send(element)
        true
    } catch (e: Throwable) {
        if (this.isClosedForSend() && (e is ChannelClosedException || this.closeCause() === e)) false else throw e
    }
    lock.withLock {
        selectMap[select] = if (sent) Unit else CHANNEL_CLOSED_MARKER
        val result = (select as SelectionImpl<*>).trySelect(this, Unit)
        if (result !== SelectResult.REREGISTER) {
            selectMap.remove(select)
        }
    }
}
