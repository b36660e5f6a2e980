package de.talvovio.meincongstar.core.ui.databinding

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of item view models: [createView] makes a row's view, [bind]
 * fills it with one item, and a tap on a row goes to the [OnItemClickListener].
 */
class DataBindingAdapter<T>(
    private val createView: (ViewGroup) -> View,
    private val bind: (View, T) -> Unit,
    private val onItemClickListener: OnItemClickListener<T>?,
) : RecyclerView.Adapter<DataBindingAdapter.ViewHolder>() {

    interface OnItemClickListener<T> {
        fun onItemClick(view: View, item: T)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(createView(parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        bind(holder.itemView, item)
        holder.itemView.setOnClickListener { view -> onItemClickListener?.onItemClick(view, item) }
    }
}
