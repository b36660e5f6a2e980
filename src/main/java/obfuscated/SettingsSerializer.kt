/*
 * Singleton serializer for UnsignedIntArray built on the primitive array base with UIntSerializer
 * for its elements, and also a StateSource.
 */
package obfuscated

@PublishedMarker
@ExperimentalMarker
@UnsignedTypesMarker
object SettingsSerializer :
    PrimitiveArraySerializerBase<UnsignedInt, UnsignedIntArray, UnsignedIntArrayBuilder>(UIntSerializer),
    StateSource<UnsignedIntArray>
