/*
 * Hosts the SIM-card booking overview as a Compose view and turns the view model's navigation
 * events into navigator calls. onCreateView starts observing the navigation stream before it
 * builds the view. Each event is dispatched once, and then the stream is set back to Idle. onShow
 * clears the view model's state and reports the screen to tracking every time the screen is shown.
 */
package de.talvovio.meincongstar.features.simcard.book.overview

import android.os.Bundle
import android.view.View
import android.widget.Toast
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.trackScreen
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

class BookSimCardOverviewScreen(arguments: Bundle) : BaseScreen(arguments, false) {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    private val viewModel: BookSimCardOverviewViewModel by viewModels()

    override fun onCreateView(savedViewState: Bundle?): View {
        // Observation is bound to viewLifecycleOwner, so it is registered again each time the view
        // is created.
        handleNavigation()
        return createComposeView {
            BookSimCardOverviewView()
        }
    }

    private fun handleNavigation() {
        viewModel.navigation.observe(viewLifecycleOwner) {
            when (it) {
                NavigationEvent.ChangeContactData -> {
                    navController.navigate("change_contact_data")
                }

                is NavigationEvent.ConfirmationCodeRequested -> {
                    // These bundle keys must match the ones the confirmation-code destination
                    // reads; footNotes is copied because putParcelableArrayList only accepts an
                    // ArrayList.
                    val args = Bundle().apply {
                        putParcelable("price info argument", it.priceInfo)
                        putParcelableArrayList("foot notes argument", ArrayList(it.footNotes))
                        putString("productname argument", it.productName)
                        putString("option", it.option)
                    }
                    navController.navigate("sim_card_request_confirmation_code", args)
                }

                NavigationEvent.Back -> {
                    navController.navigateUp()
                }

                // Idle is the value written after every event, so it must trigger no navigation.
                NavigationEvent.Idle -> {}

                is NavigationEvent.MultiSimDetails -> {
                    navController.navigate(
                        "multi_sim_details", Bundle().apply {
                            putString("details html", it.detailsHtml)
                        }
                    )
                }

                NavigationEvent.ShowDeeplinkError -> {
                    talvovioToast.show(activity, getString(R.string.book_multisim_deeplink_error), Toast.LENGTH_LONG)
                    navController.navigateUp()
                }
            }
            // Reset so that each event is handled only once
            viewModel.navigation.value = NavigationEvent.Idle
        }
    }

    override fun onShow() {
        // Clearing on every show means a revisited screen starts from a fresh state rather than
        // the previous one.
        viewModel.clearState()
        tracking.trackScreen(listOf("vertrag", "sim-karten-und-esim", "multisim-buchen"))
    }
}
