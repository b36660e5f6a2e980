package de.talvovio.meincongstar.features.bookdatapasses

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioDialogs
import de.talvovio.meincongstar.databinding.DatapassCheckoutBinding
import obfuscated.NavigationOptions
import obfuscated.PathTarget
import obfuscated.RouteTarget
import obfuscated.then
import obfuscated.toDialogOwner

/**
 * Checkout for one data pass; every outcome of the booking ends in a dialog or in navigation to
 * the dashboard.
 */
class DataPassCheckoutScreen(arguments: Bundle) : BaseScreen(arguments, false) {
    private lateinit var dataBinding: DatapassCheckoutBinding
    val viewModel: DataPassCheckoutViewModel by viewModels()

    /**
     * All dialogs built here send the user to the dashboard on confirm, not back to the list.
     */
    private fun showAlertDialog(title: String, message: String) {
        TalvovioAlertDialogBuilder(activity, viewLifecycleOwner.toDialogOwner()).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(getStringById(R.string.dialog_positive)) { _, _ ->
                navigateToDashboard()
            }
            create().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?): View {
        dataBinding = DatapassCheckoutBinding.inflate(inflater)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        // The given busy text is used when the error carries no message of its own.
        TalvovioDialogs.showOnMessage(
            activity,
            viewModel.errorMessage,
            viewLifecycleOwner,
            getStringById(R.string.confirm_order_sorry_busy)
        )

        viewModel.nextAction.observe(viewLifecycleOwner, Observer { nextAction ->
            when (nextAction) {
                DataPassCheckoutViewModel.NextAction.SHOW_PURCHASE_SUCCESS -> {
                    val bundle = Bundle()
                    // Uses the same "extra data pass" key as the list screen, so the success
                    // screen finds the booked pass.
                    bundle.putParcelable("extra data pass", viewModel.dataPass)
                    // Records whether "contract" is on the back stack now, because the dashboard
                    // navigation below replaces it and the answer could no longer be read
                    // afterwards.
                    bundle.putBoolean(
                        "extra data pass has contract content group",
                        navController.backStack.any { it.route == "contract" }
                    )
                    // Goes to the dashboard with NavigationOptions(true) and then opens the
                    // success path on top of it, so back from the success screen lands on the
                    // dashboard.
                    navController.navigateTo(
                        RouteTarget("dashboard")
                            .then(NavigationOptions(true))
                            .then(PathTarget(bundle, "/dashboard/data_pass_book_success"))
                    )
                }
                DataPassCheckoutViewModel.NextAction.SHOW_DATAPASS_PRESENT -> {
                    showAlertDialog(
                        getStringById(R.string.datapass_checkout_datapass_present_dialog_title),
                        getStringById(R.string.datapass_checkout_datapass_present_dialog_message)
                    )
                }
                DataPassCheckoutViewModel.NextAction.SHOW_PRODUCT_CHANGE -> {
                    showAlertDialog(
                        getStringById(R.string.datapass_checkout_amidst_product_change_dialog_title),
                        getStringById(R.string.datapass_checkout_amidst_product_change_dialog_message)
                    )
                }
                // Negative returns to the list; positive goes to the dashboard, where the balance
                // can be topped up.
                DataPassCheckoutViewModel.NextAction.SHOW_INSUFFICIENT_BALANCE -> {
                    TalvovioAlertDialogBuilder(activity, viewLifecycleOwner.toDialogOwner()).apply {
                        setTitle(getStringById(R.string.datapass_checkout_insufficient_balance_title))
                        setMessage(getStringById(R.string.datapass_checkout_insufficient_balance_message))
                        setNegativeButton(getStringById(R.string.dialog_negative)) { _, _ ->
                            navController.navigateBack()
                        }
                        setPositiveButton(
                            getStringById(
                                R.string.datapass_checkout_insufficient_balance_go_to_topup_button_title
                            )
                        ) { _, _ ->
                            navigateToDashboard()
                        }
                        create().show()
                    }
                }
            }
        })

        // Bound after the observers are set up, so any pending action is already observed when the
        // layout first reads the view model.
        dataBinding.viewModel = viewModel


        return dataBinding.root
    }

    override fun trackPageOnResume() {
        // The booking id forms the last segment of the tracked page path, so each pass is tracked
        // on its own page.
        tracking.trackContractPage(
            listOf("vertrag", "datenpass", "details", viewModel.dataPass.bookingId)
        )
    }

    fun navigateToDashboard() {
        navController.navigateTo(
            RouteTarget("dashboard")
                .then(NavigationOptions(true))
                .then(PathTarget(null, "/dashboard"))
        )
    }

    override fun getToolbar(): Toolbar = dataBinding.datapassCheckoutToolbar

    /**
     * The title comes from the view model, so it may differ from pass to pass.
     */
    override fun getTitle(): String = getStringById(viewModel.titleResId)
}
