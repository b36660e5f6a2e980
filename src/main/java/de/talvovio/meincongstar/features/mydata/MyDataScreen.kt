/*
 * Shows the "My data" screen: a drawer screen whose view binds MyDataViewModel both to a
 * data-bound layout and to a Compose view, and turns the model's navigation events into
 * destination changes. Taps reach the view model, which posts a NavigationEvent. createView
 * observes these events with the view lifecycle, and handleNavigationEvent maps each one to a
 * navController route or to a helper taking a label. A screen-view tracking event is sent on every
 * resume.
 */
package de.talvovio.meincongstar.features.mydata

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.databinding.MyDataBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.ScreenWithNavigationDrawer

class MyDataScreen(arguments: Bundle) : ScreenWithNavigationDrawer(arguments) {

    val viewModel by viewModels<MyDataViewModel>()

    /**
     * Maps each of the 11 NavigationEvent values to exactly one destination. DEVICE_PURCHASE and
     * PROLONG_CONTRACT go through overloads that take a German label string instead of a plain
     * route name.
     */
    private fun handleNavigationEvent(it: MyDataViewModel.NavigationEvent) {
        when (it) {
            MyDataViewModel.NavigationEvent.MY_CONTRACT -> navigateToMyContract()
            MyDataViewModel.NavigationEvent.PRODUCT_CHANGE -> navigateToProductChange()
            MyDataViewModel.NavigationEvent.BANK_ACCOUNT -> navigateToBankAccount()
            MyDataViewModel.NavigationEvent.SIM_CARD -> navigateToSimCardOverview()
            MyDataViewModel.NavigationEvent.CHANGE_PASSWORD -> navigateToChangePassword()
            MyDataViewModel.NavigationEvent.ACTIVATE_SIM_CARD -> navigateToActivateSimCard()
            MyDataViewModel.NavigationEvent.LEGI_PIN -> navigateToLegiPin()
            MyDataViewModel.NavigationEvent.EVN_PDF -> navigateToBills()
            MyDataViewModel.NavigationEvent.PROLONG_CONTRACT -> navigateToProlongContract()
            MyDataViewModel.NavigationEvent.DEVICE_PURCHASE -> navigateToDevicePurchase()
            MyDataViewModel.NavigationEvent.CUSTOMER_DATA -> navigateToCustomerData()
        }
    }

    private fun navigateToActivateSimCard() {
        navController.navigateTo("activate_sim_card")
    }

    private fun navigateToBankAccount() {
        navController.navigateTo("bank_account")
    }

    private fun navigateToBills() {
        navController.navigateTo(
            "bills",
            args = Bundle().apply {
                // This is the only destination here that receives arguments. The title goes in as
                // a string resource id (an Int), not as resolved text.
                putInt("intent_extra_bills_title", R.string.bills_itemized_statements_title)
            }
        )
    }

    private fun navigateToChangePassword() {
        navController.navigateTo("change_password")
    }

    private fun navigateToCustomerData() {
        navController.navigateTo("customer_data")
    }

    private fun navigateToDevicePurchase() {
        navigateToDevicePurchase("Produktverwaltung: Endgerätzubuchung")
    }

    private fun navigateToLegiPin() {
        navController.navigateTo("legi_pin")
    }

    private fun navigateToMyContract() {
        navController.navigateTo("my_contract")
    }

    private fun navigateToProductChange() {
        navController.navigateTo("start_product_change")
    }

    private fun navigateToProlongContract() {
        navigateToProlongContract("Produktverwaltung: Vertragsverlängerung")
    }

    private fun navigateToSimCardOverview() {
        navController.navigateTo("sim_card_overview_list")
    }

    override val toolbarTitle: String?
        get() = getStringById(R.string.my_data_title)

    override fun createView(savedInstanceState: Bundle?): View {
        val view = super.createView(savedInstanceState)

        // The view returned by super.createView must contain my_data_view, or no binding can be
        // made from it.
        MyDataBinding.bind(
            view.findViewById(R.id.my_data_view)
        ).apply {
            // Without a lifecycle owner, the layout's LiveData bindings would not update while the
            // screen is shown.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@MyDataScreen.viewModel

            // Observing with viewLifecycleOwner ties the subscription to this view, so a recreated
            // view does not stack a second observer on the same events.
            this@MyDataScreen.viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
                handleNavigationEvent(event)
            }
            composeView.setContent {
                renderMyDataView(this@MyDataScreen.viewModel)
            }
        }

        return view
    }

    /**
     * Runs on every resume, so coming back to this screen counts as a new screen view under the
     * path meine-daten.
     */
    override fun onScreenResumed() {
        super.onScreenResumed()

        viewAndEventTracking.trackViewEvent(
            screenPath = listOf("meine-daten"),
            isScreenView = true
        )
    }

    /**
     * These three overrides are the resource ids the base screen uses for this screen's drawer
     * entry, layout and toolbar.
     */
    override val checkedItemId: Int
        get() = R.id.drawer_item_my_data

    override val layoutId: Int
        get() = R.layout.my_data

    override val toolbarId: Int?
        get() = R.id.my_data_toolbar
}
