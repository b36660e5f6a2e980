/*
 * Shows the list of data passes that can be booked and turns one-off view actions from the view
 * model into navigation, dialogs or toasts. The layout is bound to the view model, and its error
 * messages appear as cancelable dialogs. The list is reloaded through the view model each time the
 * screen is shown. Picking a pass moves to checkout with that pass in the arguments.
 */
package de.talvovio.meincongstar.features.bookdatapasses

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioDialogs
import de.talvovio.meincongstar.databinding.ChooseFromAvailableDatapassesBinding
import javax.inject.Inject
import obfuscated.MeinTalvovioToast
import obfuscated.toDialogOwner

/**
 * The layout is inflated and bound in onCreate, so the lateinit binding must exist before
 * getToolbar is called.
 */
class ChooseFromAvailableDataPassesScreen(arguments: Bundle) : BaseScreen(arguments, false) {
    @Inject
    lateinit var talvovioToast: MeinTalvovioToast
    private val viewModel: ChooseFromAvailableDataPassesViewModel by viewModels()
    private lateinit var dataBinding: ChooseFromAvailableDatapassesBinding

    override fun onCreate(savedInstanceState: Bundle?): View {
        dataBinding = ChooseFromAvailableDatapassesBinding.inflate(inflater)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.viewModel = viewModel
        TalvovioDialogs.showOnMessage(activity, viewModel.errorMessage, viewLifecycleOwner, isCancelable = true)

        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed
        // and is not registered twice if the view is recreated.
        viewModel.viewAction.observe(viewLifecycleOwner, Observer { nextViewAction ->
            when (nextViewAction) {
                is ChooseFromAvailableDataPassesViewModel.ViewAction.NavigateBack -> navController.navigateBack()
                is ChooseFromAvailableDataPassesViewModel.ViewAction.NavigateToCheckout -> {
                    // The checkout screen later puts its pass into a bundle under this same key
                    // when it opens the success screen.
                    navController.navigate("data_pass_checkout", Bundle().apply {
                        putParcelable("extra data pass", nextViewAction.dataPass)
                    })
                }
                is ChooseFromAvailableDataPassesViewModel.ViewAction.BookingNotPossible -> {
                    // Booking is impossible from here, so the dialog's only button leaves this
                    // screen instead of staying on the list.
                    TalvovioAlertDialogBuilder(activity, viewLifecycleOwner.toDialogOwner()).apply {
                        setTitle(getStringById(R.string.datapass_booking_not_possible_dialog_title))
                        setMessage(
                            getStringById(R.string.datapass_booking_not_possible_dialog_message)
                        )
                        setPositiveButton(getStringById(R.string.dialog_positive)) { _, _ ->
                            navController.navigateBack()
                        }
                        create().show()
                    }

                }
                is ChooseFromAvailableDataPassesViewModel.ViewAction.ShowError -> {
                    // The view model sends a string resource id, and the text is resolved here
                    // with the screen's resources.
                    talvovioToast.show(
                        activity,
                        getStringById(nextViewAction.errorMessageRes),
                        Toast.LENGTH_LONG
                    )
                }

            }
        })

        return dataBinding.root
    }

    override fun trackPageOnResume() {
        tracking.trackContractPage(
            listOf("vertrag", "datenpass", "Übersicht")
        )
    }

    override fun onScreenShown() {
        // The refresh runs on every showing, not only at creation, so returning to this screen
        // reloads the passes.
        viewModel.updateAvailableDataPasses(activity)
    }

    /**
     * This reads the lateinit binding and throws if onCreate has not run yet.
     */
    override fun getToolbar(): Toolbar = dataBinding.datapassesToolbar
    override fun getTitle(): String = getStringById(R.string.book_datapass_title)
}
