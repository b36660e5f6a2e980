/*
 * When invoked as a function, records each of the five constructor arguments on the inspector
 * info's properties, under its own name and in declaration order.
 */
package obfuscated

private class ComposedClickableInspector(
    val dpRect: bW1,
    val enabled: Boolean,
    val onClickLabel: String?,
    val role: LW6?,
    val onClick: () -> Unit
) : (JS3) -> Unit {
    override fun invoke(inspectorInfo: JS3) {
        val properties = inspectorInfo.b
        properties.c(dpRect, "dpRect")
        properties.c(enabled, "enabled")
        properties.c(onClickLabel, "onClickLabel")
        properties.c(role, "role")
        properties.c(onClick, "onClick")
    }
}
