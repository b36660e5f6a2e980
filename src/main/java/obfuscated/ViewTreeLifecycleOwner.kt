package obfuscated

import android.view.View
import de.talvovio.meincongstar.R

/** Returns the [LifecycleOwner] tagged on this [View] or on its nearest ancestor, or null if there is none. */
public fun View.findViewTreeLifecycleOwner(): LifecycleOwner? {
    var view: View? = this
    while (view != null) {
        // A tag that is not a LifecycleOwner is skipped, and the search moves on to the parent.
        val lifecycleOwner = view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
        if (lifecycleOwner != null) return lifecycleOwner
        val parent = ViewParents.parentOf(view)
        // A parent that is not a View ends the walk with null.
        view = parent as? View
    }
    return null
}

/** Tags this [View] with [lifecycleOwner] as its view tree lifecycle owner. */
public fun View.setViewTreeLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    // Passing null clears the tag, so lookups fall through to ancestors.
    setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
}
