/*
 * Describes a list whose element type comes from the given descriptor, reporting the serial name
 * kotlin.collections.ArrayList.
 */
package obfuscated

class ArrayListType(element: ElementDescriptor) : ListDescriptorBase(element) {
    override fun serialName(): String {
        return "kotlin.collections.ArrayList"
    }
}
