/*
 * Keeps a list of attributes in an int-indexed array map, where each attribute's index comes from
 * the companion's shared registry of key-class qualified names. The constructor walks the list
 * once, starting with a single-entry map and switching to an ArrayNode once a second distinct
 * index appears. Because the registry lives in the companion, one key class gets the same index in
 * every set.
 */
package obfuscated

import java.util.concurrent.ConcurrentHashMap

@GeneratedMarker
public class AttributeSet2(
    attributes: List<Attribute<*>>
) : AttributeArrayOwner<Attribute<*>, Attribute<*>>(), Iterable<Attribute<*>> {

    init {
        // Each attribute is stored at the id registered for the qualified name of its key class.
        for (attribute in attributes) {
            val kClass = attribute.key
            // Throws if the key class has no qualified name, as with local or anonymous classes.
            val name = kClass.qualifiedName!!
            val registry = companion
            val index = with(registry) { registry.idsByName.getOrComputeId(name, IdAllocator(registry)) }
            when (arrayMap.size) {
                0 -> arrayMap = OneElementArrayMap(index, attribute)
                1 -> {
                    val currentContainer = arrayMap as OneElementArrayMap<Attribute<*>>
                    val currentIndex = currentContainer.index

                    // A repeated index means the later attribute replaces the stored one. Example:
                    // indexes 3 then 5 instead produce an ArrayNode holding 3 and then 5.
                    if (currentIndex == index) {
                        arrayMap = OneElementArrayMap(index, attribute)
                    } else {
                        val array = ArrayNode<Attribute<*>>()
                        arrayMap = array
                        array.put(currentIndex, currentContainer.value)
                        arrayMap.put(index, attribute)
                    }
                }
                else -> arrayMap.put(index, attribute)
            }
        }
    }

    override val companion: Companion get() = Companion

    @GeneratedMarker
    public companion object : AttributeIndexer<Attribute<*>, Attribute<*>>() {

        public val EMPTY: AttributeSet2 = AttributeSet2(EmptyList)

        public fun fromList(
            attributes: List<Attribute<*>>
        ): AttributeSet2 {
            // Empty input returns the shared EMPTY instance rather than building a new set.
            return when (attributes.isEmpty()) {
                true -> EMPTY
                false -> AttributeSet2(attributes)
            }
        }

        override fun ConcurrentHashMap<String, Int>.getOrComputeId(
            key: String,
            compute: (String) -> Int
        ): Int {
            // The lock-free read serves known names. The synchronized recheck stops two callers of
            // this method from both computing an index for the same new name.
            val existing = this[key]
            if (existing != null) {
                return existing
            }
            synchronized(this) {
                val current = this[key]
                if (current != null) {
                    return current
                }
                val computed = compute(key)
                putIfAbsent(key, computed)
                return computed
            }
        }
    }
}
