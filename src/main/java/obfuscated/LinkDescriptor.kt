/*
 * Parsed from a JsonFieldMap. The constructor throws ParseException when the required "url" field
 * is absent. Every classifier property is forwarded to a MediaItemCore built from the same map.
 */
package obfuscated

@GeneratedMarker
class LinkDescriptor @Throws(ParseException::class) constructor(
    r: JsonFieldMap,
) : ContentBase(0), ClassifierDescriptor {
    /**
     * Built before url is read, and it backs each overridden property below.
     */
    @JvmField
    val descriptor: MediaItemCore = MediaItemCore(r)

    @JvmField
    val url: String = (r.optValue("url")
        ?: throw ParseException("Missing required field: 'url'", 0)).stringValue()

    override val containingSource: SourceReference
        get() = descriptor.containingSource

    override val originalDeclaration: DeclarationReference
        get() = descriptor.originalDeclaration

    override val type: ElementType
        get() = descriptor.type

    override val typeParameters: List<ClassifierTypeParameterDescriptor>
        get() = descriptor.typeParameters

    override val valueParameters: List<ClassifierValueParameterDescriptor>
        get() = descriptor.valueParameters

    override val visibility: VisibilityInfo
        get() = descriptor.visibility

    override val returnType: ReturnTypeInfo
        get() = descriptor.returnType
}
