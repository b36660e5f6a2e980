/*
 * Holds one dashboard component's id, whether it is displayed, and its optional sort priority.
 */
package obfuscated

@DataClassAnnotation
data class DashboardComponentConfig(val componentId: String, val displayed: Boolean, val sortOrderPriority: Double?)
