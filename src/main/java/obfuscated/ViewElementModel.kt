/*
 * Parses a JSON object into a view element. Shared view fields come from a MediaItemCore, the
 * content description comes from AccessibleParser, and the required "view" object becomes the
 * single child entry. Every overridden getter reads from those parsed parts, so the model is fixed
 * once the constructor finishes.
 */
package obfuscated

import kotlin.reflect.KClass

class ViewElementModel @Throws(ParseException::class) constructor(json: JsonObject) :
    AbstractListProvider<ViewItem2.Entry>(0), ViewGroupInfo, ClassifierDescriptor, AccessibleInfo {
    val content: MediaItemCore
    val properties: AccessibleProperties
    val viewModelHolder: ContentBase
    override val elements: List<ViewItem2.Entry>?

    override val type: ViewType? get() = content.type
    override val visibility: ViewVisibility? get() = content.visibility
    override val margin: List<*>? get() = content.margin
    override val border: BackgroundBorderParser? get() = content.border
    override val background: ViewBackground? get() = content.background
    override val contentDescription: String? get() = properties.contentDescription
    override val size: List<*>? get() = content.size
    override val viewAction: ViewAction? get() = content.viewAction

    init {
        content = MediaItemCore(json)
        properties = AccessibleParser.parse(json)
        val fieldValueOrNull = json.get("view")

        if (fieldValueOrNull != null) {
            // F is fixed to JsonObject::class, so the JsonObject branch is the one taken: a "view"
            // value for which getObject() gives null throws NullPointerException.
            val F: KClass<*> = JsonObject::class
            val tmpTypeValue = if (F == String::class) fieldValueOrNull.getString()
            else if (F == CharSequence::class) fieldValueOrNull.getString()
            else if (F == Boolean::class) fieldValueOrNull.getBoolean(false)
            else if (F == Long::class) fieldValueOrNull.getLong(0L)
            else if (F == HashHelper::class) HashHelper(fieldValueOrNull.getLong(0L))
            else if (F == Double::class) fieldValueOrNull.getDouble(0.0)
            else if (F == Float::class) fieldValueOrNull.getFloat(0f)
            else if (F == Int::class) fieldValueOrNull.getInt(0)
            else if (F == IntValue::class) IntValue(fieldValueOrNull.getInt(0))
            else if (F == JsonText::class) fieldValueOrNull.getText() ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
            else if (F == JsonObject::class) fieldValueOrNull.getObject() ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
            else if (F == FieldValue::class) fieldValueOrNull
            else throw ParseException(HashUtil.buildMessage(JsonObject::class.java, StringBuilder("Invalid type '"), "' for field 'view'"), 0)

            viewModelHolder = ContentBase.fromJson(tmpTypeValue as JsonObject)
            // elements always holds exactly one Entry, wrapping viewModelHolder with index 0.
            elements = listOf(ViewItem2.Entry(viewModelHolder, 0))
        } else {
            // A missing "view" field throws ParseException with offset 0, after content and
            // properties have already been parsed from the same JSON.
            throw ParseException("Missing required field: 'view'", 0)
        }
    }
}
