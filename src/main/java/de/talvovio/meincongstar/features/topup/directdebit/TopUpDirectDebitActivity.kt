/*
 * Hosts the direct debit top-up screen: it binds the layout to TopUpDirectDebitViewModel and turns
 * each NextViewAction that the view model emits into navigation, finishing, or an error dialog.
 * The fixed amounts open the confirm screen as non-initial top-ups. An initial top-up opens the
 * confirm screen with FIFTEEN only when the view model already returns a bank account; otherwise
 * it opens the add-bank-account screen. The error dialog is built once per activity and reused,
 * and its retry button calls back into the view model.
 */
package de.talvovio.meincongstar.features.topup.directdebit

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountActivity
import de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmActivity
import de.talvovio.meincongstar.features.topup.directdebit.TopUpDirectDebitViewModel.NextViewAction
import de.talvovio.meincongstar.features.topup.mars.TopUpAmountType
import de.talvovio.meincongstar.features.topup.mars.TopUpAmountType.FIFTEEN
import de.talvovio.meincongstar.features.topup.mars.TopUpAmountType.FIFTY
import de.talvovio.meincongstar.features.topup.mars.TopUpAmountType.THIRTY
import de.talvovio.meincongstar.shared.domain.BankAccount
import de.talvovio.meincongstar.shared.tracking.trackView
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.databinding.TopupDirectDebitBinding
import de.talvovio.meincongstar.injection.UiModule

class TopUpDirectDebitActivity : BaseActivity() {

    private val viewModel: TopUpDirectDebitViewModel by viewModels()
    private lateinit var dataBinding: TopupDirectDebitBinding

    private var errorDialog: TalvovioAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar: Toolbar? = findViewById(ViewIds.toolbar)
        setupToolbar(toolbar)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.topup_direct_debit)
        dataBinding.lifecycleOwner = this
        dataBinding.viewModel = viewModel

        // The observer is tied to this activity's lifecycle, so actions are handled only while the
        // screen is active and the observer is dropped on destroy.
        viewModel.nextViewAction.observe(this) { handleNextViewAction(it, this) }

        setupToolbar(dataBinding.toolbar)
    }

    /** Its graph adds the UI module, which injects the layout's BankAccountPendingView. */
    override fun getModules(): List<Any> = listOf(TopUpDirectDebitModule(), UiModule())

    /**
     * Every menu item, including the toolbar's up arrow, acts as back. Returning true marks the
     * event as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The only caller passes this activity, so FINISH_ACTIVITY closes this screen.
     */
    private fun handleNextViewAction(viewAction: NextViewAction, activity: BaseActivity) {
        when (viewAction) {
            NextViewAction.START_DIRECT_DEBIT_WITH_FIFTEEN -> navigateToConfirm(FIFTEEN, isInitialTopUp = false)
            NextViewAction.START_DIRECT_DEBIT_WITH_THIRTY -> navigateToConfirm(THIRTY, isInitialTopUp = false)
            NextViewAction.START_DIRECT_DEBIT_WITH_FIFTY -> navigateToConfirm(FIFTY, isInitialTopUp = false)
            // The bank account is read at the moment the action arrives, not when the screen
            // opens. A null account routes to adding one first.
            NextViewAction.START_INITIAL_TOPUP -> handleInitialTopUp(viewModel.getExistingBankAccount())
            NextViewAction.FINISH_ACTIVITY -> activity.finish()
            NextViewAction.SHOW_GENERIC_ERROR_DIALOG -> showErrorDialog()
        }
    }

    private fun showErrorDialog() {
        // The dialog is created only on the first error. Later errors show the same instance
        // again, so the retry callback keeps using the same view model.
        if (errorDialog == null) {
            val builder = TalvovioAlertDialogBuilder(this)
            builder.setMessage(getString(R.string.error_dialog_message))
            builder.setTitle(getString(R.string.error_dialog_header))
            // The dialog is not cancelable, so the user must pick retry or the negative button,
            // which only dismisses the dialog because its listener is null.
            builder.setCancelable(false)
            builder.setPositiveButton(getString(R.string.dialog_retry)) {
                viewModel.tryAgain()
            }
            builder.setNegativeButton(getString(R.string.dialog_negative), null)

            errorDialog = builder.create()
        }
        errorDialog?.show()
    }

    private fun navigateToConfirm(topUpAmountType: TopUpAmountType, isInitialTopUp: Boolean) {
        // For a displayValue of 15, the tracked label becomes "Sofort-Aufladung - 15€".
        tracker.trackView("Guthaben aufladen", "Sofort-Aufladung" + " - " + topUpAmountType.displayValue + "\u20ac")
        // These string keys are the contract with the confirm screen. The success screen reads the
        // same "TopUpAmount" key.
        startActivity(
            Intent(this, TopUpConfirmActivity::class.java)
                .putExtra("TopUpAmount", topUpAmountType.displayValue)
                .putExtra("IntentIsInitialTopUp", isInitialTopUp)
        )
    }

    private fun handleInitialTopUp(bankAccount: BankAccount?) {
        if (bankAccount == null) {
            startActivity(Intent(this, TopUpAddBankAccountActivity::class.java))
        } else {
            // An initial top-up always uses the FIFTEEN amount.
            navigateToConfirm(FIFTEEN, isInitialTopUp = true)
        }
    }

}
