package de.talvovio.meincongstar.shared.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.meincongstar.BR
import de.talvovio.meincongstar.core.ui.databinding.DataBindingAdapter
import de.talvovio.meincongstar.shared.ui.ItemAdapter
import de.talvovio.meincongstar.shared.util.BindableField

/** The list and enabled adapters of the data pass checkout's binding (DatapassCheckoutBindingImpl). */
object CheckoutBindingAdapters {

    /** Shows [items] in [recyclerView], each row the data-binding layout [layoutResId] with the item as its `item`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun setItems(recyclerView: RecyclerView, items: List<Any>?, layoutResId: Int, viewModel: Any?, divider: Boolean?, clickListener: Any?) {
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as? DataBindingAdapter<Any> ?: DataBindingAdapter<Any>(
            { parent -> DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutResId, parent, false).root },
            { view, item -> DataBindingUtil.getBinding<ViewDataBinding>(view)?.run { setVariable(BR.item, item); executePendingBindings() } },
            (clickListener as? ItemAdapter.ItemClickListener<Any>)?.let { listener ->
                object : DataBindingAdapter.OnItemClickListener<Any> {
                    override fun onItemClick(view: View, item: Any) =
                        listener.onItemClick(view, recyclerView.getChildAdapterPosition(view), item)
                }
            },
        ).also {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = it
        }
        adapter.items = items.orEmpty()
    }

    /** Enables or disables [view] and everything in it with [enabled] (unset counts as enabled). */
    @JvmStatic
    fun bindEnabled(view: View, enabled: BindableField<Boolean>?, unused: Any?) {
        val on = enabled?.value != false
        fun apply(v: View) {
            v.isEnabled = on
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { apply(g.getChildAt(it)) } }
        }
        apply(view)
    }
}
