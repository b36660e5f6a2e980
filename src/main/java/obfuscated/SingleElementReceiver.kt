package obfuscated

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

/**
 * Returns the single element yielded by this [ReceiveChannel] or throws an exception if the
 * channel's iterator does not have exactly one element.
 */
internal suspend fun <E> ReceiveChannel<E>.single(): E = consume {
    // consume cancels the channel when this block exits, including when either check throws.
    val iterator = iterator()
    if (!iterator.hasNext()) throw NoSuchElementException("ReceiveChannel is empty.")
    val single = iterator.next()
    // hasNext suspends until a second element arrives or the channel closes.
    if (iterator.hasNext()) throw IllegalArgumentException("ReceiveChannel has more than one element.")
    single
}
