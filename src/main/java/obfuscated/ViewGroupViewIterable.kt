package obfuscated

import android.view.View
import android.view.ViewGroup

/**
 * Each call to iterator() starts a fresh walk, so the sequence can be iterated repeatedly.
 */
class ViewGroupViewIterable(val viewGroup: ViewGroup) : Sequence<View> {
    // Nested iteration that starts from the group's children.
    override operator fun iterator(): Iterator<View> =
        NestedIterator(ViewGroupChildren(viewGroup).iterator(), ChildIterators.instance)
}
