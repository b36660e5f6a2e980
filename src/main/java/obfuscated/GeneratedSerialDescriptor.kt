/*
 * Describes a composite structure with a fixed number of named elements. Callers register the
 * names in order through appendName, and the name-to-index map is filled in only once the last
 * slot is written. Child descriptors, type parameter descriptors and the hash code are built
 * lazily by DescriptorInitializer instances given 0, 1 and 2.
 */
package obfuscated

@ClassMarker
@ExperimentalApi2
open class GeneratedSerialDescriptor
constructor(
    override val label: String,
    val kind: BatchedSource,
    count: Int
) : StyledLabel, LambdaBase {
    // Starts at -1 so the first appendName writes index 0.
    var position = -1

    val elementsCount: Int = count
    val elementNames: Array<String> = Array(count) { "[UNINITIALIZED]" }

    val elementAnnotations: Array<List<Any>?> = arrayOfNulls<List<Any>>(elementsCount)

    val elementOptional: BooleanArray = BooleanArray(elementsCount)

    var indexMap: Map<String, Int> = emptyMap()

    override val nameSet: Set<String>
        get() = indexMap.keys

    override val isEnabled: Boolean
        get() = false

    override val style: LabelStyle
        get() = StructureStyle.Composite

    override val count: Int
        get() = elementsCount

    override fun getLabelAt(position: Int): String {
        return elementNames[position]
    }

    override fun withIndex(i: Int): StyledLabel {
        return (childDescriptors.value as Array<ElementSerializer>)[i].descriptor
    }

    fun appendName(name: String) {
        position += (1)
        elementNames[position] = name
        elementOptional[position] = false
        elementAnnotations[position] = null
        // With count 3 the map is built on the third call, when position reaches 2. Before that,
        // nameSet is empty. If names repeat, the later index wins. A fourth call throws
        // ArrayIndexOutOfBoundsException.
        if (position == elementsCount - 1) {
            val map = HashMap<String, Int>()
            for (i in elementNames.indices) {
                map.put(elementNames[i], i)
            }
            indexMap = map
        }
    }

    // In PUBLICATION mode, concurrent first reads may each run the initializer, but only the first
    // result is stored.
    val childDescriptors: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorInitializer(this, 0))


    val typeParameterDescriptors: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorInitializer(this, 1))


    val hashCodeValue: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorInitializer(this, 2))

    override fun hashCode(): Int {
        return (hashCodeValue.value as Number).toInt()
    }

    // Two descriptors are equal when they match on label, type parameters and element count, and
    // when each child matches by label and style.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor)
            return false
        if (label != other.label)
            return false
        if (!(typeParameterDescriptors.value as Array<StyledLabel>)
                .contentEquals(other.typeParameterDescriptors.value as Array<StyledLabel>))
            return false
        if (elementsCount != other.count)
            return false
        for (i in 0 until elementsCount) {
            if (withIndex(i).label != other.withIndex(i).label)
                return false
            if (withIndex(i).style != other.withIndex(i).style)
                return false
        }
        return true
    }

    // Produces label followed by the per-index IndexedTransform results, comma-separated inside
    // parentheses.
    override fun toString(): String {
        return (0 until elementsCount).joinToString(
            ", ", "${label}(", ")",
            transform = IndexedTransform(16, this)
        )
    }
}
