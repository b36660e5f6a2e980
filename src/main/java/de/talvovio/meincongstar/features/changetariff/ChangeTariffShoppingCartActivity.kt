/*
 * Shows the order summary for a tariff change, binds its layout to
 * ChangeTariffShoppingCartViewModel, and reacts to the view model's submit events and error
 * messages. A successful order opens the confirmation screen and passes it the successor contract.
 * A failed order shows an error dialog that the user cannot cancel. Its buttons either submit
 * again through the view model or go back to the my-data screen. Only one error dialog is kept at
 * a time, and the screen view is tracked on each resume.
 */
package de.talvovio.meincongstar.features.changetariff

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import databinding.ChangeTariffShoppingCartBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartEvents.ShoppingCartEvent
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.mydata.MyDataActivity
import de.talvovio.meincongstar.shared.util.TalvovioToast as AppToast
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog as AppAlertDialog
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackView
import javax.inject.Inject

class ChangeTariffShoppingCartActivity : BaseActivity() {

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var talvovioToast: AppToast

    private val viewModel: ChangeTariffShoppingCartViewModel by viewModels()
    /**
     * Holds the latest error dialog so that showError can dismiss it before building a new one; it
     * is null until the first error.
     */
    private var dialog: AppAlertDialog? = null
    lateinit var binding: ChangeTariffShoppingCartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangeTariffShoppingCartBinding.setContentView(this, R.layout.change_tariff_shopping_cart)
        binding.viewModel = viewModel
        setupToolbar(binding.toggleBar)
        // Setting the lifecycle owner lets the layout's bound LiveData values refresh while this
        // activity is active; without it the bindings would show only their initial values.
        binding.lifecycleOwner = this
        viewModel.submitEvents.observe(this) { handleShoppingCartEvent(it) }
        viewModel.errorMessage.observe(this, this::showToast)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen from another activity counts as
        // another view.
        tracking.trackView("Tarifwechsel", "Tarifwechsel: Bestellübersicht")
    }

    private fun showToast(toastMessage: String) {
        talvovioToast.show(this, toastMessage, Toast.LENGTH_LONG)
    }

    private fun handleShoppingCartEvent(shoppingCartEvent: ShoppingCartEvent) {
        when (shoppingCartEvent) {
            is ShoppingCartEvent.OrderSuccess -> navigateToOrderConfirmation()
            is ShoppingCartEvent.OrderError -> showError(shoppingCartEvent.error)
        }
    }

    private fun navigateToOrderConfirmation() {
        // If the view model returns no successor contract, nothing is started and the user stays
        // on this screen.
        viewModel.getSuccessorContract()?.let { contract ->
            startActivity(
                Intent(this, ChangeTariffOrderConfirmationActivity::class.java).apply {
                    putExtra("successor contract", contract)
                }
            )
        }
    }

    private fun navigateToMyData() {
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MyDataActivity in the task is brought forward
        // and the activities above it, this one included, are finished; otherwise a new one is
        // started.
        startActivity(
            Intent(this, MyDataActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    private fun showError(error: MarsChangeTariffError) {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }

        // Because the dialog is not cancelable, back presses and outside taps do not close it, so
        // the user must pick one of its buttons.
        val dialogBuilder = TalvovioAlertDialogBuilder(this)
            .setCancelable(false)
            .setMessage(error.message)
            .setTitle(getString(R.string.error_dialog_header))

        // A retryable error gets a cancel button and a retry button; any other error gets a single
        // confirm button, which also returns to my data.
        if (error.isAllowRetry) {
            dialogBuilder.setNegativeButton(getString(R.string.dialog_negative)) {
                onErrorNegativeClicked()
            }
            dialogBuilder.setPositiveButton(getString(R.string.dialog_retry)) {
                onErrorRetryClicked()
            }
        } else {
            dialogBuilder.setPositiveButton(getString(R.string.dialog_positive)) {
                onErrorPositiveClicked()
            }
        }

        dialog = dialogBuilder.create()

        dialog?.show()
    }

    private fun onErrorNegativeClicked() {
        // Go back to start
        navigateToMyData()
    }

    private fun onErrorRetryClicked() {
        // Try to submit again
        viewModel.onSubmitClicked(requireViewById<View>(R.id.change_tariff_shopping_cart_submit))
    }

    private fun onErrorPositiveClicked() {
        // Go back to start
        navigateToMyData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the toolbar's up arrow, is treated as back navigation before
        // the superclass handling runs.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
