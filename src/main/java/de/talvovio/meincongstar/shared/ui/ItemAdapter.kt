package de.talvovio.meincongstar.shared.ui

import android.view.View

/** The list adapters' item click: the view models that list items are its [ItemClickListener]. */
class ItemAdapter private constructor() {
    interface ItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
}
