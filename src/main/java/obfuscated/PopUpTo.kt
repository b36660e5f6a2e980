package obfuscated

import android.util.Log

@DataClassAnnotation
data class PopUpTo(
    val popUpTo: String
): NavRequest(0) {
    /**
     * Pops entries from the top until the entry whose id equals popUpTo is on top; that entry
     * stays.
     */
    override fun popBackStack(
        navController: NavStackController
    ) {
        var currentStack = navController.currentStack
        val newStack = CollectionUtils.toMutableList(currentStack)
        val popEntries = mutableListOf<BackStackEntry>()
        // Walks from the top down, so entriesToPop is in pop order, newest first.
        var entriesToPop = CollectionUtils.reversed(currentStack).takeWhile { entry ->
            entry.id != popUpTo
        }
        entriesToPop.forEach { entry ->
            if (Log.isLoggable("NavController", Log.DEBUG)) {
                Log.d("NavController", "Popping $entry from back stack")
            }
            // Each matched entry is one step from the top, so dropping the last element keeps
            // newStack in step with entriesToPop.
            CollectionUtils.removeLast(newStack)
            popEntries.add(entry)
        }
        // An empty stack here means no entry matched popUpTo, so every entry was popped.
        if (newStack.isEmpty()) {
            // The target isn't on the back stack, so push a new entry for it
            val segment = Segment(popUpTo)
            // Fails with IllegalArgumentException when the graph has no destination for popUpTo.
            val destinationId = navController.navGraph.findTarget(popUpTo) ?: throw IllegalArgumentException("Unknown navigation target $segment")
            val newEntry = navController.createBackStackEntry(segment.arguments, destinationId, null)
            if (Log.isLoggable("NavController", Log.DEBUG)) {
                Log.d("NavController", "Pushing $newEntry to back stack")
            }
            newStack.add(newEntry)
        }
        // Popped entries are retired before the new stack is published.
        navController.retireEntries(popEntries)
        navController.setCurrentStack(newStack)
    }
}
