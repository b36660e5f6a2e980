/*
 * Keeps NavTarget entries keyed by name in insertion order; registering a name again replaces the
 * earlier target.
 */
package obfuscated

import androidx.compose.runtime.Stable
import java.util.LinkedHashMap

@Stable
class NavigationRegistry {
    val entries = LinkedHashMap<String, NavTarget>()

    fun register(target: NavTarget) {
        entries[target.name] = target
    }

    fun findByName(name: String): NavTarget? {
        return entries[name]
    }
}
