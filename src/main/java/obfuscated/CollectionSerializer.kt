/*
 * Abstract collection serializer base that keeps the element serializer and passes zero upward.
 */
package obfuscated

@MarkerAnnotation
@InternalApiMarker
abstract class CollectionSerializer<Element, Collection, Builder>(
    @JvmField val elementSerializer: ElementSerializer
) : CollectionSerializerBase<Element, Collection, Builder>(0)
