package obfuscated

import de.talvovio.meincongstar.features.dashboard.DashboardScreen
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf

/**
 * The dashboard's components in display order.
 */
typealias DashboardComponentList = ImmutableList<DashboardScreen.ComponentItem>

/**
 * Addable components by category title, in category order.
 */
typealias GroupedComponents = ImmutableMap<String, List<DashboardScreen.ComponentItem>>

fun componentListOf(vararg items: DashboardScreen.ComponentItem): DashboardComponentList = persistentListOf(*items)
