/*
 * Shows the checkout compose view and turns the view model's LiveData events into navigation and
 * long toasts.
 */
package de.talvovio.meincongstar.features.simcard.book.checkout

import android.os.Bundle
import android.view.View
import android.widget.Toast
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

/**
 * Route "book_sim_card_checkout": the SIM card order's last step, reached with the checked
 * confirmation code; a booked card leads to "book_sim_card_success".
 */
class BookSimCardCheckoutScreen(arguments: Bundle) : BaseScreen(arguments, false) {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    private val viewModel: BookSimCardCheckoutViewModel by viewModels()

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // Bound to the view lifecycle, so these observers end with the view; events other than
        // these two are ignored.
        viewModel.navigation.observe(viewLifecycleOwner) {
            when (it) {
                BookSimCardCheckoutViewModel.Event.BookingSuccess -> navController.navigate("book_sim_card_success")
                BookSimCardCheckoutViewModel.Event.Back -> navController.navigateUp()
                else -> Unit
            }
        }
        // A null message shows no toast.
        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            message?.let { talvovioToast.show(activity, it, Toast.LENGTH_LONG) }
        }
        // Called on every view creation, before the composable first reads the state.
        viewModel.observeCustomer()
        return createComposeView {
            BookSimCardCheckoutView(viewModel)
        }
    }

    override fun onShow() {
        // Tracked on each show, under the fixed content-group path of the multi-SIM booking.
        tracking.trackViewEvent(listOf("vertrag", "sim-karten-und-esim", "multisim-buchen", "bestellung-pruefen"))
    }
}
