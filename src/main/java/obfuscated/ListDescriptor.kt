/*
 * Descriptor for an enum-kind serial type whose element descriptors are built lazily on first
 * request. Equality, hashing and toString depend only on the serial name and element names, not on
 * the descriptor's class.
 */
package obfuscated

@ExperimentalSerializationApi
class ListDescriptor(serialName: String, size: Int) : PluginGeneratedSerialDescriptor(serialName, null, size) {

    override val kind: SerialKind = SerialKind.ENUM
    /**
     * Built once by ElementsProvider on the first getElementDescriptor call, then reused.
     */
    private val elements = lazy(ElementsProvider(size, serialName, this))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is SerialDescriptor) return false
        // Identity check on the kind object. Any other ENUM descriptor with matching names counts
        // as equal.
        if (other.kind !== SerialKind.ENUM) return false
        if (serialName != other.serialName) return false
        if (SerialDescriptorUtils.cachedSerialNames(this) != SerialDescriptorUtils.cachedSerialNames(other)) return false
        return true
    }

    override fun getElementDescriptor(i: Int): SerialDescriptor {
        return elements.value[i]
    }

    override fun hashCode(): Int {
        val result = serialName.hashCode()
        var elementsHashCode = 1
        for (name in elementNames) {
            // For names A then B: 1 becomes 31+hA, then (31+hA)*31+hB, with null names counted as
            // 0 and overflow wrapping.
            elementsHashCode = elementsHashCode * 31 + (name?.hashCode() ?: 0)
        }
        return result * 31 + elementsHashCode
    }

    override fun toString(): String {
        return elementNames.joinToString(", ", "$serialName(", ")")
    }
}
