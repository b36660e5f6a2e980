package obfuscated

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

/**
 * Returns the smallest element according to [comparator], if any elements are present;
 * otherwise, returns `null`.
 *
 * The channel is consumed: it is cancelled once this operation completes or fails.
 *
 * Exceptions:
 *  - If [comparator] throws, the exception propagates to the caller.
 */
public suspend fun <E> ReceiveChannel<E>.minWith(comparator: Comparator<in E>): E? =
    consume {

        val itr = iterator()

        // An empty channel yields null, and consume still cancels the channel on this early
        // return.
        if (!itr.hasNext()) return null

        var min = itr.next()

        while (itr.hasNext()) {

            val n = itr.next()

            // Only a strictly greater min is replaced, so among equal smallest elements the first
            // one received is kept.
            if (comparator.compare(min, n) > 0) min = n

        }

        return min

    }
