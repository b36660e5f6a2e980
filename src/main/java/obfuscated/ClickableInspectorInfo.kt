/*
 * Keeps a clickable modifier's arguments in mutable fields. When invoked, it writes all five into
 * the scope's properties, each under its parameter name.
 */
package obfuscated

/**
 * Reports the arguments of a clickable modifier to the inspector.
 */
internal class ClickableInspectorInfo : LambdaBase<Unit>(1), Function1<LayoutScope, Unit> {
    var dpRect: DelegateRect? = null

    var enabled: Boolean = false

    var onClick: (() -> Unit)? = null

    var onClickLabel: String? = null

    var role: ActionsHolder? = null

    override fun invoke(props: LayoutScope) {
        val properties = props.properties
        // put takes the value first and the name second.
        properties.put(dpRect, "dpRect")
        properties.put(enabled, "enabled")
        properties.put(onClickLabel, "onClickLabel")
        properties.put(role, "role")
        properties.put(onClick, "onClick")
    }
}
