/*
 * Binds a list of items to a RecyclerView, inflating one data-binding layout per holder and
 * writing each item into the holder's binding variable. Each holder has its own lifecycle. Binding
 * detaches a holder that was bound before, then attaches it with the new item. Window attach and
 * detach events call the same attach and detach methods.
 */
package obfuscated

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

@TypeTag
class ItemAdapter<T>(val layoutId: Int) : RecyclerView.Adapter<ItemViewHolder<T>>() {

    interface ItemBinder<T>

    val holderType: Int = 1

    /**
     * Assigning a new list sends no notify call here, so the displayed rows update only when a
     * caller notifies the adapter.
     */
    var items: List<T> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id is the position itself, so an item's id changes whenever it moves to another
     * position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<T> {
        val binding = BindingInflater.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, null)
        val holderType = this.holderType
        return ItemViewHolder(binding!!, holderType)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int) {
        // The click action captures the position as it was at bind time.
        holder.itemView.setOnClickListener(ClickListenerAdapter(ItemClickAction(holder, this, position)))
        val item = items[position]

        // 已绑定过的持有者先解除，再绑定新数据
        if (holder.lifecycleOwner.lifecycleRegistry.currentState != Lifecycle.State.INITIALIZED) {
            holder.onDetach()
        }
        holder.item = item
        holder.binding.setVariable(holder.variableId, item)
        holder.onAttach()
    }

    /**
     * Together with onBindViewHolder, this means onAttach can run both on bind and on window
     * attach.
     */
    override fun onViewAttachedToWindow(holder: ItemViewHolder<T>) {
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder<T>) {
        holder.onDetach()
    }
}
