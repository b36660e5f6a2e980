/*
 * Navigation request that removes one entry from the back stack: it destroys the entry and
 * replaces the stack with a copy lacking it. Equality and hashing depend only on that entry.
 */
package obfuscated

import android.util.Log
import de.talvovio.libs.navigation.NavController

@DataClassAnnotation
class RemoveFromStackAction(val entry: BackStackEntry) : NavRequest(0) {
    override fun execute(navController: NavController) {
        // The stack is read before the entry is destroyed, so the replacement is built from the
        // stack as it was.
        val list = navController.currentBackStack
        if (Log.isLoggable("NavController", Log.DEBUG)) {
            Log.d("NavController", "Removing $entry from the back stack")
        }
        navController.destroyEntries(listOf(entry))
        // Kotlin's minus drops only the first occurrence of the entry; if the entry is absent, the
        // stack keeps its contents.
        navController.replaceCurrentBackStack(list - entry)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RemoveFromStackAction) {
            return false
        }
        return entry == other.entry
    }

    override fun hashCode(): Int {
        return entry.hashCode()
    }

    override fun toString(): String {
        return "RemoveFromStack(entry=$entry)"
    }
}
