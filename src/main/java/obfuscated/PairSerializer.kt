/*
 * Serializer for Pair that reuses the key/value serializer base. It describes itself as a class
 * named kotlin.Pair, whose elements PairDescriptorBuilder sets up from both serializers.
 */
package obfuscated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

class PairSerializer<K, V>(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
) : KeyValueSerializer<K, V, Pair<out K, out V>>(keySerializer, valueSerializer) {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "kotlin.Pair",
        builderAction = PairDescriptorBuilder(keySerializer, valueSerializer, 1)
    )
}
