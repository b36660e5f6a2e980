/*
 * Calls the pooling-container listeners kept in a view tag. notifyViewTreeDetached covers the view
 * and all its descendants through allViews. notifyRecyclerViewDetached covers only the
 * RecyclerView's direct children. Both call the listeners in reverse list order.
 */
package obfuscated

import android.view.View
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.meincongstar.R

internal fun notifyViewTreeDetached(view: View) {
    view.allViews.forEach { child ->
        val listeners = child.poolingContainerListenerHolder.a
        // Walks from lastIndex down to 0; with an empty list the range is empty and nothing runs.
        for (index in listeners.lastIndex downTo 0) {
            listeners[index].a()
        }
    }
}

internal fun notifyRecyclerViewDetached(view: RecyclerView) {
    view.children.forEach { child ->
        val listeners = child.poolingContainerListenerHolder.a
        for (index in listeners.lastIndex downTo 0) {
            listeners[index].a()
        }
    }
}

internal val View.poolingContainerListenerHolder: y86
    get() {
        // A missing tag yields null, so a fresh y86 is stored under the tag and later reads on
        // this view get that same holder.
        var holder = getTag(R.id.pooling_container_listener_holder_tag) as y86?
        if (holder == null) {
            holder = y86()
            setTag(R.id.pooling_container_listener_holder_tag, holder)
        }
        return holder
    }
