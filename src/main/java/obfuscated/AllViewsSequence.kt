/*
 * Yields the given view first, then, only if it is a ViewGroup, every view that
 * ViewGroupViewIterable produces for it.
 */
package obfuscated

import android.view.View
import android.view.ViewGroup

internal suspend fun SequenceScope<View>.AllViewsSequence(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(ViewGroupViewIterable(view).iterator())
    }
}
