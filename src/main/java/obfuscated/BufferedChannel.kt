/*
 * Channel type joining the sender and receiver sides, whose companion reads the default buffer
 * size from a system property.
 */
package obfuscated

public interface BufferedChannel<E> : ChannelSender<E>, ChannelReceiver<E> {

    public companion object ChannelDefaults {
        /**
         * Falls back to 64 and is bounded between 1 and 2147483646, so toInt cannot overflow.
         */
        public val DEFAULT_BUFFER_SIZE: Int =
            readSystemProperty(
                "kotlinx.coroutines.channels.defaultBuffer",
                64L,
                1L,
                2147483646L
            ).toInt()
    }
}
