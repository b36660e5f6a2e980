/*
 * Wraps a contract_selection view tree that inflate builds. setLifecycleOwner must run before
 * setViewModel. setViewModel gives each list its own adapter over the same row layout, attaches
 * vertical LinearLayoutManagers, and feeds both lists and the header from the view model's
 * observable streams. bindItem fills each row and subscribes its avatar with the same owner.
 */
package obfuscated

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.databinding.DataBindingAdapter
import de.talvovio.meincongstar.features.contractselection.ContractItemViewModel
import de.talvovio.meincongstar.features.contractselection.ContractSelectionViewModel

/**
 * The binding of layout contract_selection: the administrable contracts in one list, the others
 * under their header in a second one, each row (contract_selection_item) showing the product, the
 * phone number, the state and the avatar of one ContractItemViewModel. Taps go to the view model.
 */
internal class ContractSelectionBinding(
    val root: View,
    val contractsToolbar: Toolbar,
    val contractsList: RecyclerView,
    val otherContractsHeader: TextView,
    val otherContractsList: RecyclerView,
) {
    /**
     * Read only by setViewModel, which throws if this is still null.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    fun setLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    /**
     * Calling this again replaces both adapters and layout managers and adds a further set of
     * observers on the same streams.
     */
    fun setViewModel(viewModel: ContractSelectionViewModel) {
        val owner = checkNotNull(lifecycleOwner) { "setLifecycleOwner must come first" }
        // Two separate adapter instances let each list keep its own items, although both bind rows
        // the same way and both receive the view model.
        val administrable = adapter(viewModel, owner)
        val others = adapter(viewModel, owner)
        contractsList.layoutManager = LinearLayoutManager(root.context)
        contractsList.adapter = administrable
        otherContractsList.layoutManager = LinearLayoutManager(root.context)
        otherContractsList.adapter = others
        viewModel.administrableContractItemViewModels.observe(owner) { administrable.items = it }
        viewModel.otherContractItemViewModels.observe(owner) {
            others.items = it
            // The header follows the second list. For example, an empty list hides it with GONE,
            // and a list of one contract shows it with VISIBLE. Its text is set separately.
            otherContractsHeader.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        // The value is a string resource id, so setText resolves it against the current resources.
        viewModel.otherContractsHeaderTextResId.observe(owner) { otherContractsHeader.setText(it) }
    }

    /**
     * Rows are inflated against the RecyclerView parent without attaching to it, so their layout
     * params come from that parent.
     */
    private fun adapter(viewModel: ContractSelectionViewModel, owner: LifecycleOwner) =
        DataBindingAdapter<ContractItemViewModel>(
            { parent -> LayoutInflater.from(parent.context).inflate(R.layout.contract_selection_item, parent, false) },
            { view, item -> bindItem(view, item, owner) },
            viewModel,
        )

    private fun bindItem(view: View, item: ContractItemViewModel, owner: LifecycleOwner) {
        val summary = item.contractSummary
        view.background = item.background
        view.requireViewById<TextView>(R.id.contract_product_name).text = summary.product.name
        // A missing number or state becomes empty text, so a recycled row never keeps the previous
        // contract's value.
        view.requireViewById<TextView>(R.id.contract_msisdn).text = summary.msisdn?.fullNumber().orEmpty()
        view.requireViewById<TextView>(R.id.contract_state).text =
            summary.productState?.let { view.context.getString(it.nameResId) }.orEmpty()
        val avatar = view.requireViewById<ImageView>(R.id.contract_avatar)
        // The avatar is observed rather than set once, so it appears when the stream delivers it,
        // using the owner given to setViewModel.
        item.avatar.observe(owner) { avatar.setImageDrawable(it) }
    }

    companion object {
        /**
         * Inflated with no parent, and requireViewById throws at once if any of the four ids is
         * missing from the layout.
         */
        fun inflate(inflater: LayoutInflater): ContractSelectionBinding {
            val root = inflater.inflate(R.layout.contract_selection, null, false)
            return ContractSelectionBinding(
                root,
                root.requireViewById(R.id.toolbar),
                root.requireViewById(R.id.contract_list),
                root.requireViewById(R.id.other_contracts_header),
                root.requireViewById(R.id.other_contract_list),
            )
        }
    }
}
