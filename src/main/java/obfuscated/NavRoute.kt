/*
 * Turns a slash-separated route into segments and applies them to a controller's back stack.
 * execute edits a copy of the current stack through popEntry and pushEntry, then passes the popped
 * entries to destroyEntries and installs the copy. Absolute paths rebuild the stack above the
 * shared prefix; relative paths walk it one step at a time, with ".." meaning one level up.
 */
package obfuscated

import android.os.Bundle
import android.util.Log
import de.talvovio.libs.navigation.NavController
import de.talvovio.libs.navigation.NavPath
import de.talvovio.libs.navigation.Segment

@GeneratedMarker
@DataClassAnnotation
data class NavRoute(val path: NavPath): NavRequest() {
    /**
     * Empty pieces are dropped, so "/a//b/" yields segments a and b. Only the last segment gets
     * args, or an empty Bundle when args is null. The path is absolute only when the string starts
     * with "/".
     */
    constructor(path: String, args: Bundle?): this(
        path = path
            .split("/")
            .filter(predicate = String::isNotEmpty)
            .let { names ->
                names.mapIndexed(transform = { i, segmentName ->
                    Segment(
                        name = segmentName,
                        arguments = if (i == names.lastIndex) {
                            args ?: Bundle()
                        } else {
                            Bundle()
                        })
                })
            }
            .let { NavPath(it, path.startsWith(prefix = "/")) })

    override fun execute(navController: NavController) {
        path.segments.forEach {
            // Gives every argument Bundle the controller's class loader so that parcelable values
            // can be unmarshalled.
            it.arguments.classLoader = navController.getClassLoader()
        }

        // This is a copy, so if pushEntry throws, destroyEntries and replaceCurrentBackStack are
        // never reached and the controller's stack is left unchanged.
        val backStack = navController.currentBackStack.toMutableList()
        val popped = arrayListOf<BackStackEntry>()
        val segments = path.segments
        if (path.absolute) {
            // Count the leading entries the current stack and the segments have in common.
            val commonAncestor =
                backStack
                    .map { Segment(it.route, it.arguments) }
                    .withIndex()
                    .takeWhile { it.value == segments.getOrNull(index = it.index) }
                    .size
                    .dec()
                    .let { it + 1 }
            val searchSegments = segments.subList(commonAncestor, segments.size)
            // Example: with stack [a, b, c], path /a/x and only the first entry matching,
            // commonAncestor is 1, so c and then b are popped, x is pushed, and [a, x] remains.
            // reversed() copies the sublist, so the removals do not disturb this loop.
            backStack
                .subList(commonAncestor, backStack.size)
                .reversed()
                .forEach {
                    popped.popEntry(it, backStack)
                }

            searchSegments.forEach {
                backStack.pushEntry(navController, it)
            }
        } else {
            // If the path isn't absolute, go through the segments one by one up or down.
            segments.forEach { segment ->
                if (segment.name == "..") backStack
                    .lastOrNull()
                    ?.let { lastEntry ->
                        popped.popEntry(lastEntry, backStack)
                    } else {
                    // For "../detail", the top entry is popped and then detail is pushed; a ".."
                    // on an empty stack does nothing.
                    backStack.pushEntry(navController, segment)
                }
            }
        }
        navController.destroyEntries(popped)
        navController.replaceCurrentBackStack(backStack)
    }

    /**
     * Only a path made of a single ".." uses the exit transition; "../x" and "/a" both use the
     * enter transition.
     */
    override fun defaultOptions(navController: NavController): NavTransition =
        if (path.segments.size == 1 &&
            path.segments.lastOrNull()?.name == "..") {
            NavTransition(navController.exitTransitionLambda)
        } else {
            NavTransition(navController.enterTransitionLambda)
        }

    /**
     * Removes the current last element, which each caller passes as entry, and appends that entry
     * to the receiver's list of popped entries.
     */
    private fun MutableList<BackStackEntry>.popEntry(
        entry: BackStackEntry,
        current: MutableList<BackStackEntry>,
    ) {
        if (Log.isLoggable("NavController", Log.DEBUG)) {
            Log.d("NavController", "Popping $entry from back stack")
        }
        current.removeAt(current.lastIndex)
        this.add(element = entry)
    }

    private fun MutableList<BackStackEntry>.pushEntry(
        navController: NavController,
        segment: Segment,
    ) {
        // An unknown segment name throws IllegalArgumentException and aborts the whole navigation.
        val target =
            navController.navGraph.findByName(segment.name) ?:
            throw IllegalArgumentException("Unknown navigation target $segment")

        val entry =
            navController.createEntry(segment.arguments, target, null)
        if (Log.isLoggable("NavController", Log.DEBUG)) {
            Log.d("NavController", "Pushing $entry to back stack")
        }
        this.add(element = entry)
    }
}
