/*
 * Wraps a ContractItemView. Each bind call pushes the model into the view and replaces the click
 * listener, so a recycled row reports its current model.
 */
package de.talvovio.meincongstar.features.contracts

import androidx.recyclerview.widget.RecyclerView

class ContractItemViewHolder(private val contractItemView: ContractItemView) :
        RecyclerView.ViewHolder(contractItemView) {

    fun bind(viewModel: ContractItemViewModel, onClick: (ContractItemViewModel) -> Unit) {
        contractItemView.setViewModel(viewModel)
        contractItemView.setOnClickListener {
            onClick(viewModel)
        }
    }
}
