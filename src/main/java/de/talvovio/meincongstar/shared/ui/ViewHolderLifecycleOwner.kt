package de.talvovio.meincongstar.shared.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The lifecycle of one list item's binding, moved by its GenericViewHolder.
 */
class ViewHolderLifecycleOwner : LifecycleOwner {
    val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry
}
