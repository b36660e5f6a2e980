/*
 * Parses an in-app message layout from JSON. The required 'view' object feeds the base view info,
 * and the other properties are read from the same JSON. readView runs as the superclass argument,
 * before any property initializer. A missing view therefore throws ParseException before anything
 * else is parsed. Automated actions fail hard on a missing identifier, while accessibility actions
 * that cannot be parsed are dropped.
 */
package obfuscated

@TypeMarker
class InAppMessageLayout(json: JsonObject) : ViewItem2(ViewInfo.fromJson(readView(json))), HasDisplayType {
    val view: DisplayTypeInfo = DisplayTypeParser.parse(json)
    override fun getDisplayType() = view.displayType
    /**
     * This is null when display_actions is absent.
     */
    val displayActions = FieldLookup.optionalMap("display_actions", json)?.asHashMap()
    val automatedActions = parseAutomatedActions(json)
    val accessibilityActions: ArrayList<AccessibilityAction>? = parseAccessibilityActions(json)

    private fun parseAutomatedActions(json: JsonObject?): List<AutomatedAction>? {
        // The result is null when the list is absent. Otherwise the built actions are sorted with
        // HolderComparator.
        return FieldLookup.optionalList("automated_actions", json)?.map { m ->
            val obj = m.optMap()
            val identifier = (obj.opt("identifier")
                ?: throw ParseException("Missing required field: 'identifier'", 0)).optString()
            // A missing delay falls back to 0.
            val delay = obj.opt("delay")?.optInt(0) ?: 0
            val actions = obj.opt("actions")?.let {
                (it.optMap()
                    ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")).asHashMap()
            }
            val behaviors = obj.opt("behaviors")?.let {
                ActionBehavior.fromJsonList(
                    it.getList()
                        ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonList")
                )
            }
            // Reporting metadata is kept as the raw JSON value and may be null.
            val reportingMetadata = obj.opt("reporting_metadata")
            AutomatedAction(identifier, delay, actions, behaviors, reportingMetadata)
        }?.sortedWith(HolderComparator())
    }

    /**
     * The result is null when accessibility_actions is absent. It is an empty list when every
     * entry fails.
     */
    private fun parseAccessibilityActions(json: JsonObject?): ArrayList<AccessibilityAction>? {
        return FieldLookup.optionalList("accessibility_actions", json)?.let { array ->
            ArrayList<AccessibilityAction>().also { list ->
                for (elem in array) {
                    val obj = elem.asJsonObject()
                    // Entries that fail to parse are skipped.
                    val action = try { AccessibilityAction(obj) } catch (e: ParseException) { null }
                    if (action != null) list.add(action)
                }
            }
        }
    }

    companion object {
        /**
         * This is called inside the superclass constructor argument, so it must stay static and
         * cannot touch instance state.
         */
        private fun readView(json: JsonObject): JsonObject {
            val view = json.opt("view") ?: throw ParseException("Missing required field: 'view'", 0)
            return view.optMap()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
        }
    }
}
