/*
 * Shared row state: the adapter position, which is -1 until the row is bound, the click listener,
 * and icon and tint resources with defaults.
 */
package de.talvovio.meincongstar.shared.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import de.talvovio.meincongstar.R

abstract class ListItemViewModel {
    var adapterPosition: Int = -1
    var onListItemViewClickListener: GenericRecyclerViewAdapter.OnListItemViewClickListener? = null
    @DrawableRes
    var iconResId = R.drawable.ic_address
    @ColorRes
    var tintColor = R.color.talvovio_primary
}
