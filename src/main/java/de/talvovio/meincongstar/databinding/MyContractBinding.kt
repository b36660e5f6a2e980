package de.talvovio.meincongstar.databinding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.mycontract.MyContractActivity
import de.talvovio.meincongstar.features.mycontract.MyContractViewModel
import obfuscated.showContract

/**
 * The binding of layout my_contract for the older MyContractActivity (DataBindingUtil makes it
 * through databinding/DataBinderMapperImpl): once the view model is set, the contract's phone
 * number, tariff, contract number and dates; the termination, prolongation and tariff change
 * buttons ask the view model for their action. The lifecycle owner is set first.
 */
class MyContractBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {

    private val termination: Button = root.requireViewById(R.id.my_contract_termination_button)
    private val prolongation: Button = root.requireViewById(R.id.my_contract_prolongation_button)
    private val changeTariff: Button = root.requireViewById(R.id.my_contract_change_tariff_button)

    var activity: MyContractActivity? = null

    var viewModel: MyContractViewModel? = null
        set(model) {
            field = model ?: return
            val owner = checkNotNull(lifecycleOwner) { "lifecycleOwner is set before viewModel" }
            model.contract.observe(owner) { showContract(root, it) }
            termination.setOnClickListener { model.onTerminationClicked() }
            prolongation.setOnClickListener { model.onProlongationClicked() }
            changeTariff.setOnClickListener { model.onProductClicked() }
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
