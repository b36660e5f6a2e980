/*
 * Mutable holder of selection, enabled state, role and click handler; invoking it passes each
 * value with its name to the scope's mutex through c().
 */
package obfuscated

@GeneratedMarker
class SelectableSemantics protected constructor() : (LayoutScope) -> Unit {
    var selected = false

    var enabled = false

    var role: ActionsHolder? = null

    var onClick: (() -> Unit)? = null

    override operator fun invoke(scope: LayoutScope) {
        // Values go in a fixed order: selected, enabled, role, onClick; a null role or onClick is
        // passed as null.
        scope.mutex.apply {
            c(selected, "selected")
            c(enabled, "enabled")
            c(role, "role")
            c(onClick, "onClick")
        }
    }

}
