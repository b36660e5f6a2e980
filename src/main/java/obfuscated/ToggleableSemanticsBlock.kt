/*
 * A semantics lambda whose fields are assigned after construction. Invoking it writes state,
 * enabled, role and onClick into the given scope's properties under those same keys, in that
 * order, using whatever values the fields hold at that moment.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

@GeneratedMarker
class ToggleableSemanticsBlock protected constructor() : Lambda<Unit>(1), Function1<LayoutScope, Unit> {
    @JvmField
    var enabled: Boolean = false
    @JvmField
    var onClick: Function0<Unit>? = null
    @JvmField
    var role: SemanticRole? = null
    @JvmField
    var state: ToggleState? = null

    public override fun invoke(semanticsBlock: LayoutScope) {
        val currentState = this.state
        val properties = semanticsBlock.properties
        properties.set(currentState, "state")
        properties.set(this.enabled, "enabled")
        properties.set(this.role, "role")
        properties.set(this.onClick, "onClick")
    }
}
