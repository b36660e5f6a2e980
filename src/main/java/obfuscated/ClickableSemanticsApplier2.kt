/*
 * Copies the clickable's current settings into the scope it is invoked with, writing each field
 * through scope.mutex.set under its own name.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

@GeneratedMarker
class ClickableSemanticsApplier2
protected constructor() : Lambda<Unit>(1), (LayoutScope) -> Unit {
    internal var enabled: Boolean = false
    internal var onClickLabel: String? = null
    internal var role: ActionsHolder? = null
    internal var interactionSource: InteractionSource? = null

    internal var onClick: (() -> Unit)? = null

    // Fields are read at invoke time, so values assigned before each call are the ones recorded,
    // and null fields are still written.
    override operator fun invoke(scope: LayoutScope) {
        val isEnabled = enabled
        val properties = scope.mutex
        properties.set(isEnabled, "enabled")
        properties.set(onClickLabel, "onClickLabel")
        properties.set(role, "role")
        properties.set(interactionSource, "interactionSource")
        properties.set(onClick, "onClick")
    }
}
