/*
 * Runs the checkout step for one data pass. The layout is bound to the view model, and its error
 * messages are shown with the busy text. Each NextAction the view model emits becomes navigation
 * or a dialog: success opens the booking success route on the dashboard stack, while an existing
 * pass or a running product change shows a dialog that leads to the dashboard. Insufficient
 * balance offers either stepping up or going to the dashboard. Tracking and the title both read
 * from the view model, so its pass and title id must be ready when the screen is shown.
 */
package de.talvovio.meincongstar.features.bookdatapasses

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioDialogs
import de.talvovio.meincongstar.databinding.DatapassCheckoutBinding
import obfuscated.NavOptions
import obfuscated.NavRoute
import obfuscated.SelectStack
import obfuscated.combine

class DataPassCheckoutScreen(arguments: Bundle) : BaseScreen(arguments, false) {
    private lateinit var dataBinding: DatapassCheckoutBinding
    val viewModel: DataPassCheckoutViewModel by viewModels()

    /**
     * Used for the two blocking outcomes; its single button always goes to the dashboard, so the
     * user cannot stay on checkout after seeing it.
     */
    private fun showAlertDialog(title: String, message: String) {
        TalvovioAlertDialogBuilder(activity, viewLifecycleOwner).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(getStringById(R.string.dialog_positive)) { _ ->
                navigateToDashboard()
            }
            build().show()
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached; the root is returned at the end of the method.
        dataBinding = DataBindingUtil.inflate(getInflater(), R.layout.datapass_checkout, null, false)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        TalvovioDialogs.showOnMessage(
            activity,
            viewModel.errorMessage,
            viewLifecycleOwner,
            getStringById(R.string.confirm_order_sorry_busy)
        )

        // Observed with the view lifecycle, so dialogs and navigation only fire while the view
        // exists.
        viewModel.nextAction.observe(viewLifecycleOwner, Observer { nextAction ->
            when (nextAction) {
                DataPassCheckoutViewModel.NextAction.SHOW_PURCHASE_SUCCESS -> {
                    // A new bundle is built for each success event, carrying the pass the view
                    // model holds.
                    val bundle = Bundle()
                    bundle.putParcelable("extra data pass", viewModel.dataPass)
                    // The back stack is checked at the moment of success, before navigating; e.g.
                    // a stack that holds a route equal to "contract" gives true, otherwise false.
                    bundle.putBoolean(
                        "extra data pass has contract content group",
                        navController.currentBackStack.any { it.route == "contract" }
                    )
                    // This uses the same stack selection and options as navigateToDashboard, but
                    // targets the success route under the dashboard and passes the bundle.
                    navController.navigate(
                        combine(
                            combine(SelectStack("dashboard"), NavOptions(6, false)),
                            NavRoute("/dashboard/data_pass_book_success", bundle)
                        )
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
                DataPassCheckoutViewModel.NextAction.SHOW_INSUFFICIENT_BALANCE -> {
                    TalvovioAlertDialogBuilder(activity, viewLifecycleOwner).apply {
                        setTitle(getStringById(R.string.datapass_checkout_insufficient_balance_title))
                        setMessage(getStringById(R.string.datapass_checkout_insufficient_balance_message))
                        // Cancelling steps up one level, back toward the pass list, while the
                        // top-up button goes to the dashboard.
                        setNegativeButton(getStringById(R.string.dialog_negative)) { _ ->
                            navController.navigateUp()
                        }
                        setPositiveButton(
                            getStringById(
                                R.string.datapass_checkout_insufficient_balance_go_to_topup_button_title
                            )
                        ) { _ ->
                            navigateToDashboard()
                        }
                        build().show()
                    }
                }
            }
        })

        dataBinding.setViewModel(viewModel)


        return dataBinding.root
    }

    /**
     * The pass id is part of the tracked path, so dataPass must be readable whenever the screen is
     * shown.
     */
    override fun onShow() {
        tracking.trackViewEvent(
            listOf("vertrag", "datenpass", "details", viewModel.dataPass.id)
        )
    }

    fun navigateToDashboard() {
        navController.navigate(
            combine(combine(SelectStack("dashboard"), NavOptions(6, false)), NavRoute("/dashboard", null))
        )
    }

    /**
     * The toolbar is looked up by id in the bound root on each call, and this gives null if the
     * layout has no view with that id.
     */
    override fun getToolbar(): Toolbar? = dataBinding.root.findViewById<Toolbar>(R.id.datapass_checkout_toolbar)

    /**
     * The title is resolved from a resource id the view model chooses.
     */
    override fun getTitle(): String = getStringById(viewModel.titleResId)
}
