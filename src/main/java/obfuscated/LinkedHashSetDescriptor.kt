/*
 * Collection descriptor over an element descriptor, reporting its type name as
 * kotlin.collections.LinkedHashSet.
 */
package obfuscated

/**
 * Descriptor for LinkedHashSet.
 */
class LinkedHashSetDescriptor(elementDescriptor: ElementDescriptor) : CollectionDescriptorBase(elementDescriptor) {
    override fun getTypeName(): String {
        return "kotlin.collections.LinkedHashSet"
    }
}
