/*
 * Inflates contract_details with no parent and looks up its views once, when the object is built.
 * Each non-null assignment of viewModel subscribes those views to the model's summary and date
 * streams, using lifecycleOwner as the observer owner.
 */
package obfuscated

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.ContractDetailsActivity
import de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel
import de.talvovio.meincongstar.features.contractselection.ContractDetailsScreen

/**
 * The binding of layout contract_details (the contractselection ContractDetailsScreen): its
 * toolbar, and once the view model is set, the contract's tariff, status, contract number and its
 * start and end date. The lifecycle owner is set first.
 */
internal class ContractDetailsBinding private constructor(val root: View) {

    /**
     * requireViewById throws if an id is missing from the layout, so a renamed view fails when the
     * binding is built rather than on the first update.
     */
    val contractDetailsToolbar: Toolbar = root.requireViewById(R.id.contract_details_toolbar)
    private val productName: TextView = root.requireViewById(R.id.contract_details_product_name)
    private val status: TextView = root.requireViewById(R.id.contract_details_status)
    private val contractNumber: TextView = root.requireViewById(R.id.contract_details_contract_number)
    private val startDate: TextView = root.requireViewById(R.id.contract_details_start_date)
    private val endDate: TextView = root.requireViewById(R.id.contract_details_end_date)

    /**
     * Must be assigned before viewModel, because the viewModel setter reads it.
     */
    var lifecycleOwner: LifecycleOwner? = null

    var clickHandler: ContractDetailsScreen? = null

    var activity: ContractDetailsActivity? = null

    var viewModel: ContractDetailsViewModel? = null
        set(value) {
            field = value
            // The field is stored before this check, so assigning any model, even null, with no
            // owner throws and still leaves the value in the field.
            val owner = checkNotNull(lifecycleOwner) { "lifecycleOwner is set before viewModel" }
            // Assigning null only clears the field and adds no observers; each non-null assignment
            // adds a new set of observers.
            value ?: return
            // A null summary, or one with no product or state, sets null text and clears the view;
            // the state is shown as the string of its nameResId resource.
            value.contractSummary.observe(owner) { summary ->
                productName.text = summary?.product?.name
                status.text = summary?.productState?.let { root.context.getString(it.nameResId) }
                contractNumber.text = summary?.contractNumber
            }
            // Both dates arrive as text and are shown unchanged.
            value.startDate.observe(owner) { startDate.text = it }
            value.endDate.observe(owner) { endDate.text = it }
        }

    companion object {
        /**
         * Inflated with a null parent and attachToRoot false, so the caller must add root to a
         * container itself.
         */
        fun inflate(inflater: LayoutInflater): ContractDetailsBinding =
            ContractDetailsBinding(inflater.inflate(R.layout.contract_details, null, false))
    }
}
