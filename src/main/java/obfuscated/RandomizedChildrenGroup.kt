/*
 * Parses a list container from a JSON object, hands the shared fields to MediaItemCore and exposes
 * them through forwarding getters. The direction and items fields are required and throw
 * ParseException when absent. Items may be shuffled once at construction, so children keeps a
 * single order for the life of the object.
 */
package obfuscated

@GeneratedMarker
class RandomizedChildrenGroup @Throws(ParseException::class) constructor(reader: JsonObject) :
    TypedValueRuntimeVal<ListItem>(0), ChildContainer {
    val baseInfo = MediaItemCore(reader)

    /**
     * Falls back to false when the key is absent.
     */
    val randomizeChildren: Boolean = reader.get("randomize_children")?.getBoolean(false) ?: false

    val direction: Direction = Direction.fromString(
        (reader.get("direction") ?: throw ParseException("Missing required field: 'direction'", 0)).optString()
    )

    val items: List<ListItem> =
        ((reader.get("items") ?: throw ParseException("Missing required field: 'items'", 0)).getList() as JsonArray)
            .map {
                ListItem(it.optMap())
            }
            .let { unshuffled ->
                if (randomizeChildren) {
                    // Shuffles a copy using the default random source, so two parses of the same
                    // JSON can give different orders.
                    unshuffled.toMutableList().apply { shuffle() }
                } else {
                    unshuffled
                }
            }

    override val children: List<ListItem> = items

    override val visibility: ViewVisibility
        get() = baseInfo.visibility

    override val originalDeclaration: ViewBackground
        get() = baseInfo.originalDeclaration

    override val type: ViewType
        get() = baseInfo.type

    override val returnType: BackgroundBorderParser
        get() = baseInfo.returnType

    override val containingSource: ViewAction
        get() = baseInfo.containingSource

    override val valueParameters: List<*>
        get() = baseInfo.valueParameters

    override val typeParameters: List<*>
        get() = baseInfo.typeParameters
}
