/*
 * Supplies contract rows to a RecyclerView. Each holder wraps a newly built ContractItemView,
 * binding looks up the model by position, and clicks are forwarded to the constructor callback.
 * setItems swaps in the whole list and refreshes every row.
 */
package de.talvovio.meincongstar.features.contracts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter to provide contracts to the view.
 */
class ContractsAdapter(private val onContractClick: (ContractItemViewModel) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ContractItemViewModel> = emptyList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createContractViewHolder(viewGroup, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createContractViewHolder only ever returns
        // ContractItemViewHolder, and viewType is ignored.
        bindContract(holder as ContractItemViewHolder, position)
    }

    fun createContractViewHolder(viewGroup: ViewGroup, viewType: Int): ContractItemViewHolder {
        val context = viewGroup.context
        val contractItemView = ContractItemView(context)
        return ContractItemViewHolder(contractItemView)
    }

    fun bindContract(viewHolder: ContractItemViewHolder, position: Int) {
        viewHolder.bind(items[position]) { onContractClick(it) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids equal positions, so the third row has id 2.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    fun setItems(contractItemViewModels: List<ContractItemViewModel>) {
        this.items = contractItemViewModels
        // There is no diffing: every visible row is rebound after any change.
        notifyDataSetChanged()
    }
}
