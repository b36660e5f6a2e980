/*
 * Inflates the available-option row layout into itself as a LinearLayout, then hands a view model
 * to the data binding, which fills the row from it.
 */
package de.talvovio.meincongstar.features.options.classic

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import de.talvovio.meincongstar.databinding.ListItemAvailableOptionBinding

class AvailableOptionItemView(
    context: Context
) : LinearLayout(context) {

    val dataBinding: ListItemAvailableOptionBinding =
        ListItemAvailableOptionBinding.inflate(LayoutInflater.from(context), this, true)

    fun setViewModel(viewModel: AvailableOptionItemViewModel) {
        dataBinding.viewModel = viewModel
    }
}
