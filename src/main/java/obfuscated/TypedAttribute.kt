/*
 * Builds an attribute from a JSON object, reading entry info, meta info, attribute meta and an
 * optional attribute_value, and takes its name from the entry info; construction may throw
 * JsonFieldException.
 */
package obfuscated

class TypedAttribute @Throws(JsonFieldException::class) constructor(context: JsonObject) : BaseAttribute(context), NamedEntry, Marker15Interface {
    val entryInfo = AttributeFactory.entryInfo(context)
    val metaInfo = AttributeFactory.metaInfo(context)
    val attributeMeta = AttributeMeta.from(context)
    val attributeValue: FieldValue? = context.opt("attribute_value")

    override val name: String get() = entryInfo.name
}
