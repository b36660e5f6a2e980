/*
 * Copies four settable fields into an InspectorInfo's properties when invoked as a function.
 */
package obfuscated

@GeneratedMarker
class ClickableSemanticsConfig protected constructor() : (InspectorInfo) -> Unit {
    internal var role: Role? = null
    internal var selected: Boolean = false
    internal var enabled: Boolean = false
    internal var onClick: (() -> Unit)? = null

    /**
     * Each field is put under a key equal to its own name, with the value first and the key second
     * in the calls.
     */
    override fun invoke(p1: InspectorInfo) {
        val properties = p1.properties
        properties.put(selected, "selected")
        properties.put(enabled, "enabled")
        properties.put(role, "role")
        properties.put(onClick, "onClick")
    }
}
