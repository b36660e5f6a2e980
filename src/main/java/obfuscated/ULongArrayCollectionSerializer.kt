/*
 * Singleton KSerializer for the read-only ULong array collection, built on MarkerInfo with
 * ULongValueSerializer passed to its constructor.
 */
package obfuscated

@SingletonAnnotation
@ExperimentalMarker
@SerializerMarker
object ULongArrayCollectionSerializer : MarkerInfo<ULongValue, ReadOnlyULongArrayCollection, ULongArrayBuilder>(
    ULongValueSerializer
), KSerializer<ReadOnlyULongArrayCollection> {
}
