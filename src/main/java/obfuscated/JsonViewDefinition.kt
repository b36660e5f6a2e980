/*
 * Builds a view definition from a JSON object. Shared settings come from MediaItemCore parsing the
 * whole object, and the required 'view' map becomes the single content entry. Every getter except
 * getItems returns a field of config.
 */
package obfuscated

@GeneratedMarker
public class JsonViewDefinition @Throws(JsonFieldException::class) constructor(json: JsonObject) :
    AbstractListProvider<ViewItem2.Entry>(0),
    ClassifierDescriptor {
    @JvmField
    public val config: MediaItemCore
    @JvmField
    public val items: List<ViewItem2.Entry>

    init {
        // config is parsed before 'view' is checked, so any failure in MediaItemCore surfaces
        // first.
        this.config = MediaItemCore(json)
        val viewField = json["view"]
        if (viewField == null) {
            throw JsonFieldException("Missing required field: 'view'", 0)
        }
        // A 'view' field that is present but not a map throws NullPointerException rather than
        // JsonFieldException.
        val viewJson = viewField.map
            ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
        // items always holds exactly one entry: the parsed view content paired with 0.
        val singletonItems = CollectionUtils.singletonList(ViewItem2.Entry(ContentBase.fromJson(viewJson), 0))
        this.items = singletonItems
    }

    override fun getItems(): List<ViewItem2.Entry> {
        return this.items
    }

    override fun getType(): ViewType {
        return this.config.type
    }

    override fun getVisibility(): ViewVisibility {
        return this.config.visibility
    }

    override fun getReturnType(): BackgroundBorderParser {
        return this.config.borderParser
    }

    override fun getValueParameters(): List<ViewItem2.Entry> {
        return this.config.valueParameters
    }

    override fun getTypeParameters(): List<ViewItem2.Entry> {
        return this.config.typeParameters
    }

    override fun getContainingSource(): ViewAction {
        return this.config.action
    }

    override fun getOriginalDeclaration(): ViewBackground {
        return this.config.background
    }
}
