/*
 * Exposes SourceDescriptor as the descriptor this provider supplies.
 */
package obfuscated

@SerializerInfo
object SourceProvider : DescriptorProvider {
    override val source: Descriptor = SourceDescriptor
}
