/*
 * Lists the SIM cards. The view model's navigation events become navigation calls, and the content
 * is a compose view of SimCardListView over the same view model. The observer is registered in
 * onCreateView against the view lifecycle. onShow reloads the data and sends a tracking view event
 * each time the screen is shown.
 */
package de.talvovio.meincongstar.features.simcard.overview_list

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen

class SimCardListScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel by viewModels<SimCardListViewModel>()

    override fun onCreateView(savedInstanceState: Bundle?): View {
        viewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                SimCardListViewModel.NavigationEvent.Dismissed -> {
                    // Dismissed pops this screen with navigateUp rather than going to a named
                    // route.
                    navController.navigateUp()
                }
                is SimCardListViewModel.NavigationEvent.BookSimCard -> {
                    // Booking passes the product name and the SIM type, the latter under the key
                    // "option".
                    navController.navigate(
                        "book_sim_card",
                        Bundle().apply {
                            putString("productname argument", event.productName)
                            putString("option", event.simType)
                        }
                    )
                }
                is SimCardListViewModel.NavigationEvent.ManageSimCard -> {
                    // Its only card's manage screen takes the list's place on the back stack.
                    navController.navigate(
                        if (event.removeFromBackStack) "../manage_sim_card" else "manage_sim_card",
                        Bundle().apply {
                            // The card travels as a parcelable, and removeFromBackStack picks the
                            // relative route over the plain one.
                            putParcelable("argument_sim_card", event.simCard)
                            putString("productname argument", event.productName)
                        }
                    )
                }
            }
        }

        return createComposeView {
            SimCardListView(viewModel = viewModel)
        }
    }

    override fun onShow() {
        // Runs on each show, so the list is reloaded every time rather than once per view
        // creation.
        viewModel.refreshData()
        tracking.trackViewEvent(listOf("vertrag", "SIM-Karten und eSIM"))
    }
}
