/*
 * Binds a list of ListItemViewModel items into one layout through data binding. setItems replaces
 * the contents and redraws every row. onBindViewHolder writes each row's index and the click
 * listener into its model before binding, so the layout can report clicks along with that index.
 */
package de.talvovio.meincongstar.shared.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A generic recyclerview adapter that can hold any layout xml with any viewModel.
 * The xml needs to bind the item itself, for this the viewModel needs to extend the [ListItemViewModel].
 */
class GenericRecyclerViewAdapter<T : ListItemViewModel>(@field:LayoutRes private val layoutResId: Int) : RecyclerView.Adapter<GenericViewHolder<T>>() {

    private var inflater: LayoutInflater? = null
    private val items: MutableList<T> = ArrayList()

    private var clickListener: OnListItemViewClickListener? = null

    fun setItems(items: List<T>) {
        // The items are copied, so later changes to the caller's list don't reach the adapter
        // until setItems is called again.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setClickListener(clickListener: OnListItemViewClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<T> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater ?: LayoutInflater.from(parent.context), layoutResId, parent, false)
        return GenericViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GenericViewHolder<T>, position: Int) {
        val model = items[position]
        // Set on every bind, so after setItems each model holds its new index.
        model.adapterPosition = position
        // A null listener leaves any listener already on the model in place.
        if (clickListener != null) model.onListItemViewClickListener = clickListener
        holder.bind(model)
    }

    interface OnListItemViewClickListener {

        fun onItemViewClick(view: View, position: Int)
    }

}
