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
    private val msisdn: TextView = root.requireViewById(R.id.my_contract_msisdn_value)
    private val tariff: TextView = root.requireViewById(R.id.my_contract_tariff_value)
    private val contractNumber: TextView = root.requireViewById(R.id.my_contract_contract_number_value)
    private val activeSince: TextView = root.requireViewById(R.id.my_contract_active_since_value)
    private val endDate: TextView = root.requireViewById(R.id.my_contract_end_date_value)
    private val earliestEndDate: TextView = root.requireViewById(R.id.my_contract_earliest_end_date_value)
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
        viewModel.contract.observe(owner) { contract ->
            msisdn.text = contract?.msisdn?.fullNumber()
            tariff.text = contract?.product?.name
            contractNumber.text = contract?.contractNumber
            activeSince.text = contract?.startDate?.toString()
            endDate.text = contract?.endDate?.toString()
            earliestEndDate.text = contract?.earliestEndDate?.toString()
        }
        changeTariff.setOnClickListener { viewModel.onChangeTariffClicked() }
    }

    companion object {
        fun inflate(inflater: LayoutInflater): MyContractBinding =
            MyContractBinding(inflater.inflate(R.layout.my_contract, null, false))
    }
}
