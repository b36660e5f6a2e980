/*
 * Array serializer for nullable elements. Its descriptor wraps the element serializer's descriptor
 * in an ArrayDescriptor, and kClass holds the element class token.
 */
package obfuscated

@InternalApi
class ObjectArraySerializer<ElementKlass: Any, Element: ElementKlass?>(
    val kClass : ClassToken<ElementKlass>,
    eSerializer : ElementSerializer<Element>
) : ArrayLikeSerializer<Element?, Array<Element?>, ArrayList<Element?>>(eSerializer) {
    override val descriptor: TypeDescriptor = ArrayDescriptor(eSerializer.descriptor)


}
