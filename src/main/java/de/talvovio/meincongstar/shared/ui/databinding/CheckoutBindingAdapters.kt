package de.talvovio.meincongstar.shared.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.meincongstar.BR
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.databinding.DataBindingAdapter
import de.talvovio.meincongstar.shared.ui.ItemAdapter
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog
import de.talvovio.meincongstar.shared.util.BindableField

/** The list, enabled and progress adapters of the data pass bindings (DatapassCheckoutBindingImpl, ChooseFromAvailableDatapassesBindingImpl). */
object CheckoutBindingAdapters {

    /**
     * Shows [items] in [recyclerView], each row the data-binding layout [layoutResId] with the item as its `item`;
     * a tap on a row goes to [clickListener], or else to [viewModel] when it listens to item clicks.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun setItems(recyclerView: RecyclerView, items: List<Any>?, layoutResId: Int, viewModel: Any?, divider: Boolean?, clickListener: Any?) {
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as? DataBindingAdapter<Any> ?: DataBindingAdapter<Any>(
            { parent -> DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutResId, parent, false).root },
            { view, item -> DataBindingUtil.getBinding<ViewDataBinding>(view)?.run { setVariable(BR.item, item); executePendingBindings() } },
            ((clickListener ?: viewModel) as? ItemAdapter.ItemClickListener<Any>)?.let { listener ->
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

    /** Shows a progress dialog over [view]'s window while [progress] is true (unset counts as false). */
    @JvmStatic
    fun bindSelection(view: View, progress: BindableField<Boolean>?, unused: Any?) =
        showProgressDialog(view, progress?.value == true)

    /** Shows the progress dialog kept on [view] while [shown], dismisses it otherwise. */
    fun showProgressDialog(view: View, shown: Boolean) {
        val dialog = view.getTag(R.id.progress_dialog_tag) as? TalvovioProgressDialog
            ?: TalvovioProgressDialog(view.context).also {
                it.setCancelable(false); it.setMessage(view.context.getString(R.string.progress_dialog_message)); view.setTag(R.id.progress_dialog_tag, it)
            }
        if (shown) {
            if (!dialog.isShowing) dialog.show()
        } else if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
