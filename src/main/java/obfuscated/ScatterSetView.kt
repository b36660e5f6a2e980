/*
 * Presents an ElementSet as a MutableSet, with every call forwarded to the wrapped set. The bulk
 * add, remove and retain methods report a change by comparing the set's size before and after, so
 * duplicates or absent elements in the argument count for nothing.
 */
package obfuscated

internal class ScatterSetView<E>(parent: ElementSet<E>) :
    SetWrapper<E>(parent), MutableSet<E> {
    val map: ElementSet<E> = parent

    override fun add(`object`: E): Boolean {
        return map.add(`object`)
    }

    override fun addAll(elements: Collection<E>): Boolean {
        val previousSize = map.size
        for (element in elements) {
            map.insert(element)
        }
        // True when at least one element was new, judged only by the size change.
        return previousSize != map.size
    }

    override fun clear() {
        map.clear()
    }

    override fun iterator(): MutableIterator<E> {
        return SequenceIterator(this)
    }

    override fun remove(`object`: E): Boolean {
        return map.remove(`object`)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        val previousSize = map.size
        for (element in elements) {
            map.delete(element)
        }
        return previousSize != map.size
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        val map = this.map
        val setElements = map.elements
        val previousSize = map.size
        val metadata = map.metadata
        // lastGroup is the index of the last metadata word scanned; the final word is left out of
        // the scan.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var groupIndex = 0
            while (true) {
                var group = metadata[groupIndex]
                // Skip groups in which no slot is full.
                if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                    // A group has 8 slots, except lastGroup, which has 7 because (groupIndex -
                    // lastGroup).inv() ushr 31 is 1 only when the two are equal; with lastGroup 1,
                    // group 0 scans 8 slots and group 1 scans 7.
                    val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A low byte below 128 marks a full slot, and group is shifted right by 8
                        // after each slot to bring the next byte down.
                        if ((0xffL and group) < 128L) {
                            val index = (groupIndex shl 3) + slot
                            // Each full slot whose element is not in elements is removed through
                            // removeAt, in place during the scan.
                            if (!CollectionUtils.contains(elements, setElements[index])) {
                                map.removeAt(index)
                            }
                        }
                        group = group shr 8
                    }
                    // Only the last group is short, so the scan ends after it.
                    if (slotCount != 8) {
                        break
                    }
                }
                if (groupIndex == lastGroup) {
                    break
                }
                groupIndex++
            }
        }
        return previousSize != map.size
    }

}
