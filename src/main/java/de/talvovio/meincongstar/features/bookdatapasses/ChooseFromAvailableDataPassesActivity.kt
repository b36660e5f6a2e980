/*
 * Shows the list of data passes that can be booked and turns the view model's navigation events
 * into screen changes. onCreate binds the layout to the view model, subscribes to its navigation
 * LiveData, then asks the view model to load the passes, handing it this activity. A ShowCheckout
 * event opens DataPassCheckoutActivity with the chosen pass as an extra. ShowBookingError shows a
 * dialog whose only button leads to MainActivity. ShowDashboard goes straight to MainActivity.
 */
package de.talvovio.meincongstar.features.bookdatapasses

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.shared.domain.DataPass
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.databinding.ChooseFromAvailableDatapassesBinding

class ChooseFromAvailableDataPassesActivity : BaseActivity() {

    val viewModel: ChooseFromAvailableDataPassesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ChooseFromAvailableDatapassesBinding>(
            this,
            R.layout.choose_from_available_datapasses
        )
        // The lifecycle owner must be set so that the layout's bindings follow LiveData values
        // from the view model; without it they would not refresh.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // The subscription is made before loading starts, and LiveData hands its latest value to
        // an observer once the screen is started, so an event set during loading still arrives.
        viewModel.navigation().observe(this) {
            handleNavigationEvent(it)
        }

        viewModel.loadDataPasses(this)

        setupToolbar(binding.toolbar)
    }

    override fun onResume() {
        super.onResume()

        tracker.trackScreen(
            "Datenpass",
            "Übersicht der möglichen Datenpässe"
        )
    }

    private fun handleNavigationEvent(navigationEvent: ChooseFromAvailableDataPassesViewModel.NavigationEvent?) {
        when (navigationEvent) {
            is ChooseFromAvailableDataPassesViewModel.NavigationEvent.ShowCheckout -> {
                startCheckout(navigationEvent.pass)
            }
            is ChooseFromAvailableDataPassesViewModel.NavigationEvent.ShowBookingError -> {
                showBookingNotPossibleDialog()
            }
            is ChooseFromAvailableDataPassesViewModel.NavigationEvent.ShowDashboard -> {
                navigateTo(Intent(this, MainActivity::class.java))
            }
            // A null value, such as before any event has been set, does nothing.
            null -> {}
        }
    }

    private fun showBookingNotPossibleDialog() {
        with(TalvovioAlertDialogBuilder(this)) {
            setTitle(getString(R.string.datapass_booking_not_possible_dialog_title))
            setMessage(getString(R.string.datapass_booking_not_possible_dialog_message))
            setPositiveButton(getString(R.string.dialog_positive)) { di ->
                dismissDialogAndGoToDashboard(di)
            }
            show()
        }
    }

    private fun dismissDialogAndGoToDashboard(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        navigateTo(Intent(this, MainActivity::class.java))
    }

    /**
     * Returns false, unlike the checkout and success screens of this flow, which both return true.
     */
    override fun allowsBackNavigation() = false

    private fun startCheckout(dataPass: DataPass) {
        val intent = Intent(this, DataPassCheckoutActivity::class.java)
        // The checkout screen uses this same key when it forwards the pass on to the success
        // screen.
        intent.putExtra("extra data pass", dataPass)
        navigateTo(intent)
    }
}
