/*
 * Orders Android Message objects by their getWhen time in ascending order, and equal times compare
 * as zero.
 */
package obfuscated

import android.os.Message
import java.util.Comparator

class MessageWhenComparator<T> : Comparator<Message> {
    override fun compare(first: Message, second: Message): Int {
        return compareValues(first.getWhen(), second.getWhen())
    }
}
