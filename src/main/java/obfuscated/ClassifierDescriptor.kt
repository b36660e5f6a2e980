/*
 * Declares read access to a classifier's source, type, original declaration, type and value
 * parameters, visibility and return type.
 */
package obfuscated

interface ClassifierDescriptor {
    fun getContainingSource(): ContainingSource

    fun getType(): TypeReference

    fun getOriginalDeclaration(): DeclarationOrigin
    fun getTypeParameters(): List<Any?>
    fun getValueParameters(): List<Any?>
    fun getVisibility(): DescriptorVisibility
    fun getReturnType(): ResolvedType
}
