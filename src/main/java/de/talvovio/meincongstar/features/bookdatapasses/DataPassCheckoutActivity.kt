/*
 * Shows the details of the selected data pass and reacts to the outcome the view model reports
 * through its nextAction LiveData. onCreate sets up the binding and observes nextAction. It then
 * takes the toolbar title from the view model's titleResId before handing the toolbar to
 * setupToolbar. A success opens DataPassBookSuccessActivity with the pass. An existing pass or a
 * pending product change shows an info dialog that ends on MainActivity. Insufficient balance
 * offers either a return to MainActivity or a tracked jump to the top-up view through a deep link.
 */
package de.talvovio.meincongstar.features.bookdatapasses

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.databinding.DatapassCheckoutBinding

class DataPassCheckoutActivity : BaseActivity() {

    val viewModel: DataPassCheckoutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<DatapassCheckoutBinding>(this, R.layout.datapass_checkout)
        // Setting the owner lets the bound layout observe the view model's LiveData and update as
        // it changes.
        binding.lifecycleOwner = this

        viewModel.nextAction.observe(this) { nextAction ->
            handleNextAction(nextAction)
        }

        binding.setViewModel(viewModel)

        // The !! makes onCreate throw if the layout lacks this toolbar id. The title text is
        // chosen by the view model's resource id rather than by the layout.
        findViewById<Toolbar>(R.id.datapass_checkout_toolbar)!!.title = getString(viewModel.titleResId)
        setupToolbar(findViewById(R.id.datapass_checkout_toolbar))
    }

    /**
     * Maps each reported outcome to one screen change or dialog. Any value not listed, including
     * null, falls into the empty else branch and does nothing.
     */
    private fun handleNextAction(nextAction: DataPassCheckoutViewModel.NextAction?) {
        when (nextAction) {
            DataPassCheckoutViewModel.NextAction.SHOW_PURCHASE_SUCCESS -> {
                val intent = Intent(this, DataPassBookSuccessActivity::class.java)
                // Forwards the view model's pass under the same key the list screen used to hand
                // it to this checkout.
                intent.putExtra("extra data pass", viewModel.dataPass)
                navigateTo(intent)
            }
            DataPassCheckoutViewModel.NextAction.SHOW_DATAPASS_PRESENT -> {
                val title = getString(R.string.datapass_checkout_datapass_present_dialog_title)
                val message = getString(R.string.datapass_checkout_datapass_present_dialog_message)
                // SHOW_DATAPASS_PRESENT and SHOW_PRODUCT_CHANGE share showInfoDialog and differ
                // only in their title and message strings.
                showInfoDialog(title, message)
            }
            DataPassCheckoutViewModel.NextAction.SHOW_PRODUCT_CHANGE -> {
                val title = getString(R.string.datapass_checkout_amidst_product_change_dialog_title)
                val message =
                    getString(R.string.datapass_checkout_amidst_product_change_dialog_message)
                showInfoDialog(title, message)
            }
            DataPassCheckoutViewModel.NextAction.SHOW_INSUFFICIENT_BALANCE -> {
                showInsufficientBalanceDialog()
            }
            else -> {

            }
        }
    }

    /**
     * Single-button dialog: confirming dismisses it and leaves the flow for MainActivity, so these
     * outcomes do not lead back to the checkout.
     */
    private fun showInfoDialog(title: String, message: String) {
        with(TalvovioAlertDialogBuilder(this)) {
            setTitle(title)
            setMessage(message)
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
     * Offers two choices. The negative button dismisses the dialog and goes to MainActivity. The
     * positive button dismisses it, records a tracking event and opens the top-up view.
     */
    private fun showInsufficientBalanceDialog() {
        with(TalvovioAlertDialogBuilder(this)) {
            setTitle(getString(R.string.datapass_checkout_insufficient_balance_title))
            setMessage(getString(R.string.datapass_checkout_insufficient_balance_message))
            setNegativeButton(getString(R.string.dialog_negative)) { di ->
                dismissInsufficientBalanceDialog(di)
            }
            setPositiveButton(getString(R.string.datapass_checkout_insufficient_balance_go_to_topup_button_title)) { di ->
                openTopUpFromDialog(di)
            }
            show()
        }
    }

    private fun dismissInsufficientBalanceDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        navigateTo(Intent(this, MainActivity::class.java))
    }

    private fun openTopUpFromDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        // The label and option both use the pass title, and szenario is "speedon" when isSpeedOn()
        // returns true and "datapass" otherwise. For example, a pass titled X that is not speed-on
        // logs the label "Weiterleitung Guthaben aufladen X" with szenario "datapass" and the pass
        // id.
        tracker.trackEvent(
            "datenpass",
            TrackingEventType.Action,
            "Weiterleitung Guthaben aufladen ${viewModel.dataPass.title}",
            mapOf(
                "option" to viewModel.dataPass.title,
                "szenario" to if (viewModel.dataPass.isSpeedOn()) "speedon" else "datapass",
                "id" to viewModel.dataPass.id
            )
        )
        // The top-up route opens through the app's TOPUP deep link.
        navigateTo(Intent(this, MainActivity::class.java).setData(Uri.parse(getString(R.string.deep_link_scheme) + "://deeplink?action=openview&type=TOPUP")))
    }

    /**
     * Back navigation is allowed here, while the list screen that leads to this one returns false.
     */
    override fun allowsBackNavigation() = true

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return of this screen to the foreground records it again.
        tracker.trackScreen(
            "Datenpass",
            "Details des ausgewählten Datenpasses"
        )
    }
}
