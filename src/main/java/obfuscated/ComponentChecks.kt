package obfuscated

/**
 * Returns whether the component [componentId] in [dashboardComponents] is displayed,
 * or [defaultValue] if there are no components or no component with that id.
 */
fun isComponentChecked(
    dashboardComponents: DashboardContractConfig?,
    componentId: String,
    defaultValue: Boolean
): Boolean =
    dashboardComponents?.components?.firstOrNull { it.componentId == componentId }?.displayed
        ?: defaultValue
