/*
 * A RecyclerView row that inflates the contract item layout into itself and restyles it whenever a
 * view model is assigned. setViewModel stores the model in the binding before updateStatus reads
 * its status icon and active flag, so the order of those two steps matters. The selection state is
 * taken from the model rather than from the view's own flag.
 */
package de.talvovio.meincongstar.features.contracts

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.databinding.ListItemContractBinding
import de.talvovio.meincongstar.shared.util.DrawableUtil

class ContractItemView(context: Context) : RelativeLayout(context) {

    /**
     * Because attachToParent is true, the inflated layout becomes a child of this RelativeLayout,
     * and findViewById on this view can reach its widgets.
     */
    val dataBinding: ListItemContractBinding = ListItemContractBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        // The check mark icon does not depend on the model, so it is set once at construction.
        DrawableUtil.setTopDrawableRes(findViewById<TextView>(R.id.contract_item_check_mark),
                R.drawable.ic_check_mark_small_white)
    }

    fun setViewModel(viewModel: ContractItemViewModel) {
        dataBinding.viewModel = viewModel
        updateStatus()
    }

    private fun updateStatus() {
        // A null statusIconRes leaves the text view's current start drawable unchanged.
        dataBinding.viewModel?.statusIconRes?.let { drawableRes ->
            DrawableUtil.setStartDrawableRes(findViewById<TextView>(R.id.contract_item_status_name), drawableRes)
        }
        // A missing model or a false isActive both pick the inactive style.
        if (dataBinding.viewModel?.isActive ?: false) {
            applyNameStyle(R.style.Talvovio_Contracts_List_Name)
        } else {
            applyNameStyle(R.style.Talvovio_Contracts_List_Name_Inactive)
        }
    }

    private fun applyNameStyle(@StyleRes style: Int) {
        // API 23 and later offer setTextAppearance(int); older levels need the overload that takes
        // a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<TextView>(R.id.contract_item_msisdn)!!.setTextAppearance(style)
        } else {
            @Suppress("DEPRECATION")
            findViewById<TextView>(R.id.contract_item_msisdn)!!.setTextAppearance(context, style)
        }
    }


    /**
     * Calls to setSelected do not change this result, so the selected drawable state follows only
     * the bound model.
     */
    override fun isSelected(): Boolean = dataBinding.viewModel?.isSelected ?: false
}
