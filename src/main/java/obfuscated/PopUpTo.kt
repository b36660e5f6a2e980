package obfuscated

import android.util.Log
import de.talvovio.libs.navigation.NavController
import de.talvovio.libs.navigation.Segment

@DataClassAnnotation
data class PopUpTo(
    val popUpTo: String
): NavRequest(0) {
    /**
     * Pops entries from the top until the entry whose route equals popUpTo is on top; that entry
     * stays.
     */
    override fun execute(
        navController: NavController
    ) {
        var currentStack = navController.currentBackStack
        val newStack = currentStack.toMutableList()
        val popEntries = mutableListOf<BackStackEntry>()
        // Walks from the top down, so entriesToPop is in pop order, newest first.
        var entriesToPop = currentStack.reversed().takeWhile { entry ->
            entry.route != popUpTo
        }
        entriesToPop.forEach { entry ->
            if (Log.isLoggable("NavController", Log.DEBUG)) {
                Log.d("NavController", "Popping $entry from back stack")
            }
            // Each matched entry is one step from the top, so dropping the last element keeps
            // newStack in step with entriesToPop.
            newStack.removeAt(newStack.lastIndex)
            popEntries.add(entry)
        }
        // An empty stack here means no entry matched popUpTo, so every entry was popped.
        if (newStack.isEmpty()) {
            // The target isn't on the back stack, so push a new entry for it
            val segment = Segment(popUpTo)
            // Fails with IllegalArgumentException when the graph has no destination for popUpTo.
            val destinationId = navController.navGraph.findByName(popUpTo) ?: throw IllegalArgumentException("Unknown navigation target $segment")
            val newEntry = navController.createEntry(segment.arguments, destinationId, null)
            if (Log.isLoggable("NavController", Log.DEBUG)) {
                Log.d("NavController", "Pushing $newEntry to back stack")
            }
            newStack.add(newEntry)
        }
        // Popped entries are retired before the new stack is published.
        navController.destroyEntries(popEntries)
        navController.replaceCurrentBackStack(newStack)
    }
}
