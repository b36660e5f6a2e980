/*
 * Hosts the personal-data hub inside the navigation drawer shell and routes the view model's
 * navigation events to other screens. The three overrides give the base class its content layout,
 * toolbar and checked drawer item, so onCreate only binds the existing my_data_view. Bank-account
 * and password changes go through startForResult and confirm success with a long toast. The other
 * events start an activity or delegate to inherited navigation helpers.
 */
package de.talvovio.meincongstar.features.mydata

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changetariff.ProductChangeStarterActivity
import de.talvovio.meincongstar.features.bankaccount.BankAccountActivity
import de.talvovio.meincongstar.features.changepassword.ChangePasswordActivity
import de.talvovio.meincongstar.features.customerdata.CustomerDataActivity
import de.talvovio.meincongstar.features.invoices.InvoicesActivity as BillsActivity
import de.talvovio.meincongstar.features.legipin.LegiPinActivity
import de.talvovio.meincongstar.features.main.ActivityWithNavigationDrawer
import de.talvovio.meincongstar.features.mycontract.MyContractActivity
import de.talvovio.meincongstar.features.pinpuks.PinPuksActivity
import de.talvovio.meincongstar.shared.util.TalvovioToast

import de.talvovio.meincongstar.databinding.MyDataBinding

import javax.inject.Inject

class MyDataActivity : ActivityWithNavigationDrawer() {

    val viewModel: MyDataViewModel by viewModels()

    @Inject
    lateinit var talvovioToast: TalvovioToast

    override fun getContentLayoutId(): Int = R.layout.my_data

    override fun getToolbarId(): Int = R.id.my_data_toolbar
    override fun getCheckedItemId(): Int = R.id.drawer_item_my_data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // bind attaches to the view already in the hierarchy instead of setting content again. The
        // !! throws if my_data_view is absent, while a null binding just leaves the view unbound.
        val dataBinding: MyDataBinding? = DataBindingUtil.bind(findViewById<android.view.View>(R.id.my_data_view)!!)

        dataBinding?.let {
            it.lifecycleOwner = this
            it.viewModel = viewModel
        }

        viewModel.navigationEvents.observe(this, { handleNavigationEvent(it) })
    }

    /**
     * Each event opens exactly one target. SIM_CARD leads to PinPuksActivity, and EVN_PDF leads to
     * BillsActivity, the import alias of InvoicesActivity.
     */
    private fun handleNavigationEvent(navigationEvent: MyDataViewModel.NavigationEvent) {
        when (navigationEvent) {
            MyDataViewModel.NavigationEvent.CUSTOMER_DATA -> openCustomerData()
            MyDataViewModel.NavigationEvent.MY_CONTRACT -> openMyContract()
            MyDataViewModel.NavigationEvent.PRODUCT_CHANGE -> openProductChangeStarter()
            MyDataViewModel.NavigationEvent.PROLONG_CONTRACT -> openProlongContract()
            MyDataViewModel.NavigationEvent.DEVICE_PURCHASE -> openDevicePurchase()
            MyDataViewModel.NavigationEvent.BANK_ACCOUNT -> openBankAccount()
            MyDataViewModel.NavigationEvent.SIM_CARD -> openPinPuks()
            MyDataViewModel.NavigationEvent.CHANGE_PASSWORD -> openChangePassword()
            MyDataViewModel.NavigationEvent.ACTIVATE_SIM_CARD -> openActivateSimCard()
            MyDataViewModel.NavigationEvent.LEGI_PIN -> openLegiPin()
            MyDataViewModel.NavigationEvent.EVN_PDF -> openBills()
        }
    }

    private fun openActivateSimCard() {
        // The target comes from linkIntent with the ACTIVATE_SIM key instead of a class reference.
        startActivity(linkIntent("ACTIVATE_SIM"))
    }

    private fun openBankAccount() {
        // Only RESULT_OK shows the success toast; any other result stays silent.
        startForResult(4, Intent(this, BankAccountActivity::class.java)) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                showMessage(R.string.change_bank_account_success)
            }
        }
    }

    private fun openBills() {
        startActivity(Intent(this, BillsActivity::class.java).apply {
            // The title is resolved from resources at call time and passed under
            // intent_extra_bills_title.
            putExtra("intent_extra_bills_title", getString(R.string.bills_itemized_statements_title))
        })
    }

    private fun openChangePassword() {
        startForResult(15, Intent(this, ChangePasswordActivity::class.java)) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // The message resource id comes back from the password screen. A missing intent or
                // a missing extra becomes 0, and a non-positive id shows no toast.
                val resId = activityResult.data?.getIntExtra("res_id", 0) ?: 0
                if (resId > 0) {
                    showMessage(resId)
                }
            }
        }
    }

    private fun openCustomerData() {
        startActivity(Intent(this, CustomerDataActivity::class.java))
    }

    private fun openDevicePurchase() {
        // Delegates to the inherited helper with a label in the same form as the pageName values
        // in MyContractActivity's tracking.
        navigateToDevicePurchase("Produktverwaltung: Endgerätzubuchung")
    }

    private fun openLegiPin() {
        startActivity(Intent(this, LegiPinActivity::class.java))
    }

    private fun openMyContract() {
        startActivity(Intent(this, MyContractActivity::class.java))
    }

    private fun openPinPuks() {
        startActivity(Intent(this, PinPuksActivity::class.java))
    }

    private fun openProlongContract() {
        // Uses the same delegation as openDevicePurchase, with its own label.
        navigateToProlongContract("Produktverwaltung: Vertragsverlängerung")
    }

    private fun openProductChangeStarter() {
        startActivity(Intent(this, ProductChangeStarterActivity::class.java))
    }

    private fun showMessage(stringRes: Int) {
        talvovioToast.show(this, getString(stringRes), Toast.LENGTH_LONG)
    }

    override fun onResume() {
        super.onResume()
        // Uses the inherited tracker and fires on every resume, including on return from any
        // screen opened here.
        tracker.trackScreen("meine Daten", "Meine Daten")
    }

    companion object
}
