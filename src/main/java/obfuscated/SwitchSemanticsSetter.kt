/*
 * Each time it is invoked, it copies the state, enabled, role and onClick fields into the scope's
 * properties under matching names. The fields must be set before the call, because null or false
 * defaults are otherwise added as they stand.
 */
package obfuscated

class SwitchSemanticsSetter : (@JvmSuppressWildcards LayoutScope) -> Unit {
    var role: SemanticRole? = null
    var state: SwitchState? = null
    var enabled: Boolean = false
    var onClick: Function0<Unit>? = null

    override operator fun invoke(layoutScope: LayoutScope) {
        val properties = layoutScope.properties
        properties.add(state, "state")
        properties.add(enabled, "enabled")
        properties.add(role, "role")
        properties.add(onClick, "onClick")
    }
}
