/*
 * Hash set using open addressing: a metadata array packs a one-byte tag per slot beside a parallel
 * elements array, and nodes link slots in insertion order starting from head. contains probes
 * eight tags per step, equals and hashCode scan metadata word by word for occupied slots, and
 * toString follows the links instead.
 */
package obfuscated

abstract class HashedSet<E> private constructor() {
    /**
     * One tag byte per slot, eight per Long; a byte below 128 is an occupied slot.
     */
    var metadata: LongArray = DispatcherFactory.EMPTY_GROUP
    var elements: Array<Any?> = EmptyArrays.OBJECTS
    var nodes: LongArray = LongArrays.EMPTY
    var tail = Int.MAX_VALUE
    var head = Int.MAX_VALUE
    var capacity = 0
    var size = 0

    constructor(initialCapacity: Int) : this()

    /**
     * Open-addressing lookup that probes the metadata eight slots at a time.
     */
    fun contains(element: Any?): Boolean {
        // Scramble the hash; its low seven bits become the tag matched against metadata and the
        // rest pick the starting probe position.
        val hash = (element?.hashCode() ?: 0) * -862048943
        val spreadHash = hash xor (hash shl 16)
        val hash2 = spreadHash and 0x7f
        val mask = capacity
        var probeOffset = (spreadHash ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val metadata = this.metadata
            val slotIndex = probeOffset shr 3
            val slotOffset = (probeOffset and 7) shl 3
            val low = metadata[slotIndex] ushr slotOffset
            // Assemble the eight bytes that start at probeOffset even when they straddle two
            // Longs; when slotOffset is 0 the sign mask is 0 and drops the second word, since
            // shifting by 64 would shift by 0 in Kotlin.
            val group = ((metadata[slotIndex + 1] shl (64 - slotOffset)) and (-slotOffset.toLong() shr 63)) or low
            // Broadcast hash2 into every byte and xor, so tags equal to hash2 become zero bytes;
            // bits marks those bytes, and any false match is caught by the element comparison.
            val matched = hash2 * 72340172838076673L xor group
            var bits = matched.inv() and (matched - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (bits != 0L) {
                // Trailing zeros divided by 8 give the byte, hence the slot within the group; for
                // example 23 trailing zeros means slot 2.
                val index = ((bits.countTrailingZeroBits() shr 3) + probeOffset) and mask
                if (elements[index] == element) {
                    return index >= 0
                }
                bits = bits and (bits - 1L)
            }
            // An empty slot in the group ends the search
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HashedSet<*>) return false
        if (other.size != size) return false
        val values = elements
        val metadata = this.metadata
        val lastMetadataIndex = metadata.size - 2
        if (lastMetadataIndex >= 0) {
            var metadataIndex = 0
            while (true) {
                var slotBits = metadata[metadataIndex]
                // Flags bytes with the top bit set and bit 0 clear; when all eight are flagged the
                // whole word holds no occupied slot and is skipped.
                val special = (slotBits.inv() shl 7) and slotBits and -0x7f7f7f7f7f7f7f80L
                if (special != -0x7f7f7f7f7f7f7f80L) {
                    // Eight slots per word, but seven at lastMetadataIndex: there the difference
                    // is 0, its inverse -1, and ushr 31 yields 1; below it the result is 0.
                    val slotCount = 8 - ((metadataIndex - lastMetadataIndex).inv() ushr 31)
                    for (slotIndex in 0 until slotCount) {
                        // With sizes already equal, finding each occupied element of this set in
                        // other is enough.
                        if ((0xffL and slotBits) < 128L && !other.contains(values[(metadataIndex shl 3) + slotIndex])) {
                            return false
                        }
                        slotBits = slotBits shr 8
                    }
                    if (slotCount != 8)
                        break
                }
                if (metadataIndex == lastMetadataIndex)
                    break
                metadataIndex++
            }
        }
        return true

    }

    override fun hashCode(): Int {
        var hash = capacity * 31 + size
        val values = this.elements
        val metadata = this.metadata
        val lastMetadataIndex = metadata.size - 2
        if (lastMetadataIndex >= 0) {
            var metadataIndex = 0
            while (true) {
                var slotBits = metadata[metadataIndex]
                val special = (slotBits.inv() shl 7) and slotBits and -0x7f7f7f7f7f7f7f80L
                if (special != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((metadataIndex - lastMetadataIndex).inv() ushr 31)
                    for (slotIndex in 0 until slotCount) {
                        if ((0xffL and slotBits) < 128L) {
                            val element = values[(metadataIndex shl 3) + slotIndex]
                            // Skipping self-references keeps hashing from recursing into this set.
                            if (element != this) {
                                hash += element.hashCode()
                            }
                        }
                        slotBits = slotBits shr 8
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
                if (metadataIndex == lastMetadataIndex) {
                    break
                }
                metadataIndex++
            }
        }
        return hash
    }

    override fun toString(): String {
        val transform: (Any?) -> CharSequence = { element -> if (element === this) "(this)" else element.toString() }
        val stringBuilder = StringBuilder("[")
        val elements = this.elements
        val nodes = this.nodes
        var index = head
        var count = 0
        while (true) {
            if (index == Int.MAX_VALUE) {
                stringBuilder.append("]")
                break
            }
            // The index of the following element is stored in bits 31..61 of the node
            val next = ((nodes[index] shr 31) and 0x7fffffffL).toInt()
            val element = elements[index]
            if (count == -1) {
                stringBuilder.append("...")
                break
            }
            if (count != 0) {
                stringBuilder.append(", ")
            }
            stringBuilder.append(transform(element))
            count++
            index = next
        }

        return stringBuilder.toString()
    }
}
