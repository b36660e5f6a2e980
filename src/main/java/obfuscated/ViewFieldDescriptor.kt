/*
 * Parses a view field from a JSON map. Shared properties such as identifier, type, visibility,
 * background and border come from a ViewElementModel built on the same map, and every accessor
 * except items forwards to it. The single item is parsed from the nested 'view' map and wrapped as
 * an Item with 0 as its second argument.
 */
package obfuscated

@GeneratedMarker
class ViewFieldDescriptor @Throws(JsonException::class) constructor(json: JsonMap) : ViewFieldBase<ViewComponent.Item>(0), ViewField {
    /**
     * This initializer runs before the init block, so the delegate parses the map before the
     * 'view' field is checked.
     */
    @JvmField
    val delegate: ViewField = ViewElementModel(json)

    @JvmField
    val values: List<ViewComponent.Item>

    init {
        // A missing 'view' field throws JsonException, and a 'view' value that is not a map throws
        // NullPointerException.
        val view = json.get("view") ?: throw JsonException("Missing required field: 'view'", 0)
        val viewValue = view.getMap() ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
        val content = ContentBase.Companion.fromJson(viewValue)
        this.values = listOf(ViewComponent.Item(content, 0))
    }

    override fun identifier(): String? = this.delegate.identifier()

    override fun eventHandlers(): List<*>? = this.delegate.eventHandlers()

    override fun transition(): ViewTransition? = this.delegate.transition()

    override fun getType(): ViewType = this.delegate.getType()

    override fun getVisibility(): ViewVisibility? = this.delegate.getVisibility()

    override fun enableBehaviors(): List<*>? = this.delegate.enableBehaviors()

    override fun background(): ViewBackground? = this.delegate.background()

    override fun border(): ViewBorder? = this.delegate.border()

    override fun items(): List<ViewComponent.Item> = this.values
}
