/*
 * Wraps a MediaItemCore built from JSON data at construction, which is declared to throw
 * InvalidJsonException, and answers each of its getters by returning the matching property of that
 * core.
 */
package obfuscated

internal class MediaItemContent @Throws(InvalidJsonException::class) constructor(json: JsonData) :
    ContentBase(0), ContentDescriptor {
    val core = MediaItemCore(json)

    override fun getTypeParameters(): List<*> = core.typeParameters

    override fun getContainingSource(): SourceInfo = core.containingSource

    override fun getType(): ItemType = core.type

    override fun getVisibility(): ItemVisibility = core.visibility

    override fun getValueParameters(): List<*> = core.valueParameters

    override fun getReturnType(): ReturnTypeInfo = core.returnType

    override fun getOriginalDeclaration(): DeclarationInfo = core.originalDeclaration
}
