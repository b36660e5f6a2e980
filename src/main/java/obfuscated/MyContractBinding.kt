package obfuscated

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.mycontract.MyContractScreen
import de.talvovio.meincongstar.features.mycontract.MyContractViewModel

/**
 * The binding of layout my_contract (the mycontract MyContractScreen): its toolbar, and once the
 * view model is set, the selected contract's phone number, tariff, contract number and dates; the
 * tariff change button asks the view model for the product change. The lifecycle owner is set first.
 */
internal class MyContractBinding private constructor(val root: View) {

    val myContractToolbar: Toolbar = root.requireViewById(R.id.my_contract_toolbar)
    private val changeTariff: Button = root.requireViewById(R.id.my_contract_change_tariff_button)

    private var lifecycleOwner: LifecycleOwner? = null
    var screen: MyContractScreen? = null
        private set

    fun setLifecycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    fun setScreen(screen: MyContractScreen) {
        this.screen = screen
    }

    fun setViewModel(viewModel: MyContractViewModel) {
        val owner = checkNotNull(lifecycleOwner) { "lifecycleOwner is set before viewModel" }
        viewModel.contract.observe(owner) { showContract(root, it) }
        changeTariff.setOnClickListener { viewModel.onChangeTariffClicked() }
    }

    companion object {
        fun inflate(inflater: LayoutInflater): MyContractBinding =
            MyContractBinding(inflater.inflate(R.layout.my_contract, null, false))
    }
}

/** Shows [contract]'s phone number, tariff, contract number and dates in the my_contract layout [root]. */
internal fun showContract(root: View, contract: ContractDetails?) {
    root.requireViewById<TextView>(R.id.my_contract_msisdn_value).text = contract?.msisdn?.fullNumber()
    root.requireViewById<TextView>(R.id.my_contract_tariff_value).text = contract?.product?.name
    root.requireViewById<TextView>(R.id.my_contract_contract_number_value).text = contract?.contractNumber
    root.requireViewById<TextView>(R.id.my_contract_active_since_value).text = contract?.startDate?.toString()
    root.requireViewById<TextView>(R.id.my_contract_end_date_value).text = contract?.endDate?.toString()
    root.requireViewById<TextView>(R.id.my_contract_earliest_end_date_value).text = contract?.earliestEndDate?.toString()
}
