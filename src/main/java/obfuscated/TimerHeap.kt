/*
 * Min-heap of Long keys that hands out a stable integer handle for each pushed key. keys and
 * values are parallel heap arrays, and values holds the handle stored at each position. links maps
 * each handle to its heap position; for unused handles it chains the free list that starts at
 * freeHead. push appends a key, sifts it up through swap and returns its handle.
 */
package obfuscated

@Keep @DataObject
class TimerHeap
{
    var size = 0

    var freeHead = 0

    var keys = LongArray(16)

    var values = IntArray(16)

    // Starts as 0→1→2…, so fresh handles are issued in order.
    var links: IntArray = IntArray(16) { it + 1 }

    public fun push(key: Long): Int
    {
        // Full heap arrays double, for example from 16 to 32.
        if (size + 1 > keys.size)
        {
            val newCapacity = keys.size * 2
            val newKeys = LongArray(newCapacity)
            val newValues = IntArray(newCapacity)
            keys.copyInto(newKeys)
            values.copyInto(newValues)
            keys = newKeys
            values = newValues
        }
        var position = size++
        if (freeHead >= links.size)
        {
            // New links slots again point one ahead, which extends the free chain.
            val newCapacity = links.size * 2
            val newLinks = IntArray(newCapacity) { it + 1 }
            links.copyInto(newLinks)
            links = newLinks
        }
        val tail: Int = freeHead
        freeHead = links[tail]
        keys[position] = key
        values[position] = tail
        links[tail] = position
        while (position > 0)
        {
            // Parent index; for example, position 4 gives (5 ushr 1) - 1 = 1.
            val parent = (position + 1 ushr 1) - 1
            if (keys[parent] <= key)
            {
                break
            }
            swap(parent, position)
            position = parent
        }
        return tail
    }

    fun swap(position: Int, parent: Int)
    {
        val keys = this.keys
        val values = this.values
        val links = this.links
        val key = keys[position]
        keys[position] = keys[parent]
        keys[parent] = key
        val value = values[position]
        val value2 = values[parent]
        values[position] = value2
        values[parent] = value
        // Both moved handles are pointed at their new positions, so links stays in step with
        // values.
        links[value2] = position
        links[value] = parent
    }
}
