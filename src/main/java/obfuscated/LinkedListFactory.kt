/*
 * Returns a new empty LinkedList of ChannelWaiter on each call.
 */
package obfuscated

import java.util.LinkedList

// Objects

object LinkedListFactory: () -> LinkedList<ChannelWaiter> {
    override fun invoke(): LinkedList<ChannelWaiter> {
        return LinkedList()
    }
}
