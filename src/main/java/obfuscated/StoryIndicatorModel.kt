/*
 * Builds a story indicator view model from a JsonMap. MediaItemCore supplies the shared view
 * fields, which every ViewProperties getter simply forwards. The init block reads the source type,
 * the style and the optional accessibility actions.
 */
package obfuscated

@ClassMarker
class StoryIndicatorModel(json: JsonMap) : ContentBase(0), ViewProperties {
    val core: MediaItemCore = MediaItemCore(json)
    val source: StoryIndicatorSource
    val style: StoryIndicatorStyle.StoryIndicatorStyleBuilder
    val accessibilityActions: List<AccessibilityAction>?

    init {
        val sourceJson = json.requireField<JsonMap>("source")
        source = StoryIndicatorSource.from(sourceJson.requireField<String>("type"))
        style = StoryIndicatorStyle.from(json.requireField<JsonMap>("style"))
        // The field stays null when optJsonList gives null for this key. Otherwise the list is
        // converted through AccessibilityAction.fromList.
        accessibilityActions = optJsonList("automated_accessibility_actions", json)?.let {
            AccessibilityAction.fromList(it)
        }
    }

    override fun getPropertyOverrides(): List<*> {
        return core.propertyOverrides
    }

    override fun getDecoration(): ViewDecoration {
        return core.decoration
    }

    override fun getType(): ViewType {
        return core.type
    }

    override fun getVisibility(): VisibilityInfo {
        return core.visibility
    }

    override fun getVisibilityRules(): List<*> {
        return core.visibilityRules
    }

    override fun getTextField(): TextField {
        return core.textField
    }

    override fun getViewportDimensions(): ViewportDimensions {
        return core.viewportDimensions
    }
}
