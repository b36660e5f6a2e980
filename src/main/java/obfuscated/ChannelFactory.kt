/*
 * Maps a requested capacity and overflow policy to a channel: a SUSPEND policy gets a
 * BufferedChannel sized from the capacity, while CONFLATED or any other policy gets a
 * ConflatedChannel.
 */
package obfuscated

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object ChannelFactory {
    @JvmStatic
    fun <E> create(
        capacity: Int = Channel.RENDEZVOUS,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    ): BufferedChannel<E> =
        when (capacity) {
            Channel.RENDEZVOUS -> {
                if (onBufferOverflow === BufferOverflow.SUSPEND) {
                    BufferedChannel(0)
                } else {
                    // A rendezvous channel has no slot to drop from, so a non-suspending policy
                    // gets a one-slot ConflatedChannel with that policy.
                    ConflatedChannel(1, onBufferOverflow)
                }
            }
            Channel.UNLIMITED ->
                BufferedChannel(Channel.UNLIMITED)

            Channel.CONFLATED -> {
                // CONFLATED already implies dropping old values, so any other policy is rejected;
                // for example, DROP_LATEST throws IllegalArgumentException.
                require(onBufferOverflow === BufferOverflow.SUSPEND) {
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                }
                ConflatedChannel(1, BufferOverflow.DROP_OLDEST)
            }

            Channel.BUFFERED -> {
                if (onBufferOverflow === BufferOverflow.SUSPEND) {
                    // The real size comes from ChannelSettings.defaults, not from the BUFFERED
                    // value itself.
                    BufferedChannel(ChannelSettings.defaults.capacity)
                } else {
                    ConflatedChannel(1, onBufferOverflow)
                }
            }

            else -> {
                if (onBufferOverflow === BufferOverflow.SUSPEND) {
                    BufferedChannel(capacity)
                } else {
                    ConflatedChannel(capacity, onBufferOverflow)
                }
            }
        }
}
