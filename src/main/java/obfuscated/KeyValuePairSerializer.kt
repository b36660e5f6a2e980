/*
 * Abstract serializer of R that holds one serializer for keys and another for values.
 */
package obfuscated

@GeneratedMarker
@SerializerApiMarker
abstract class KeyValuePairSerializer<K, V, R>(
    val keySerializer: KSerializer<K>,
    val valueSerializer: KSerializer<V>
) : KSerializer<R>
