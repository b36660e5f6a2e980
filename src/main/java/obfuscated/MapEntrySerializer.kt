/*
 * Serializer for Map.Entry values built from a key and a value serializer, described as a MAP-kind
 * structure named kotlin.collections.Map.Entry.
 */
package obfuscated

@PublishedMarker
class MapEntrySerializer<K, V>(
    kSerializer: KSerializer,
    kSerializer2: KSerializer,
) : KeyValueSerializer<K, V, Map.Entry<K, V>>(kSerializer, kSerializer2) {
    // Carries no data: key and value always read as null.
    class ReadOnlyMapEntry<K, V> : Map.Entry<K, V> {
        @Suppress("UNCHECKED_CAST")
        override val key: K
            get() = null as K

        @Suppress("UNCHECKED_CAST")
        override val value: V
            get() = null as V

        /**
         * Since key and value always read null, any two ReadOnlyMapEntry instances compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ReadOnlyMapEntry<*, *>) {
                return false
            }
            if (key != other.key) {
                return false
            }
            if (value != other.value) {
                return false
            }
            return true
        }

        /**
         * Both halves are null, so this hash is always 0 * 31 + 0 = 0.
         */
        override fun hashCode(): Int = (key?.hashCode() ?: 0) * 31 + (value?.hashCode() ?: 0)

        override fun toString(): String = "MapEntry(key=$key, value=$value)"
    }

    /**
     * The descriptor gets no type parameters (the empty array) and is configured through a
     * SerialDescriptorBuilder given both serializers and 0.
     */
    override val descriptor: SerialDescriptorImpl =
        SerialDescriptors.buildSerialDescriptor(
            "kotlin.collections.Map.Entry",
            StructureKind.MAP,
            emptyArray(),
            SerialDescriptorBuilder(kSerializer, kSerializer2, 0),
        )
}
