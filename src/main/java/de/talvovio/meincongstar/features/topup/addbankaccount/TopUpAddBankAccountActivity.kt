/*
 * Collects a bank account for a first top-up and reacts to what the view model decides next. Data
 * binding connects the layout to the view model, and the IBAN field gets its own input filters.
 * The activity observes the view model's next-action LiveData and maps each value to one of four
 * outcomes: open the confirm screen, open a web form in the browser, show the account-holder help
 * popup, or show an error popup. Both popups are built on first use and reused after that. A
 * screen view is tracked on every resume.
 */
package de.talvovio.meincongstar.features.topup.addbankaccount

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.encodeForTracking
import de.talvovio.meincongstar.shared.tracking.trackEvent
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountViewModel.NextViewAction
import de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmActivity
import de.talvovio.meincongstar.features.topup.mars.TopUpAmountType
import de.talvovio.meincongstar.shared.domain.BankAccount
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.databinding.TopUpAddBankAccountBinding
import obfuscated.InputFilters
import javax.inject.Inject

class TopUpAddBankAccountActivity : BaseActivity() {

    @Inject
    lateinit var externalUrls: ExternalUrls
    @Inject
    lateinit var tracking: Tracking

    lateinit var dataBinding: TopUpAddBankAccountBinding
    /**
     * Stays null until the first error. After that, the same non-cancelable dialog is shown again
     * for later errors.
     */
    private var errorDialog: TalvovioAlertDialog? = null
    private var accountHolderDialog: TalvovioAlertDialog? = null

    val viewModel: TopUpAddBankAccountViewModel by viewModels()

    /**
     * Because this when is the function's expression body, it must cover every NextViewAction
     * value. A new value therefore needs a branch here.
     */
    private fun handleNextViewAction(it: TopUpAddBankAccountViewModel.NextViewAction) = when (it) {
        NextViewAction.NAVIGATE_TO_WEB_FORM -> openForeignIbanForm()
        NextViewAction.SHOW_ACCOUNT_HOLDER_INFO_POPUP -> showAccountHolderInfoPopup()
        // Reads the view model's bankAccount at the moment the action arrives and forwards it
        // unchanged, even when it is null.
        NextViewAction.NAVIGATE_TO_CONFIRM -> navigateToConfirm(viewModel.bankAccount)
        NextViewAction.SHOW_ERROR -> showErrorDialog()
    }

    /**
     * The amount is always the FIFTEEN display value and the top-up is always flagged as initial,
     * whatever the user entered on this screen.
     */
    private fun navigateToConfirm(bankAccount: BankAccount?) {
        Intent(this, TopUpConfirmActivity::class.java).also {
            it.putExtra("TopUpAmount", TopUpAmountType.FIFTEEN.displayValue)
            it.putExtra("IntentIsInitialTopUp", true)
            it.putExtra("IntentNewBankAccount", bankAccount)
            startActivity(it)
        }
    }

    private fun openForeignIbanForm() {
        // The same URL is both opened and, once encoded, reported as the tracking target. This
        // keeps the event consistent with the page the user actually sees.
        val url = getString(R.string.use_foreign_iban_url)
        val headline = getString(R.string.bank_account_use_foreign_iban_title)
        externalUrls.openInBrowser(this, url, headline)
        tracking.trackEvent(
            "navigation",
            TrackingEventType.Action,
            "Linkverweis: Formular zur Bankdatenänderung",
            mapOf(
                "typ" to "interner Webverweis",
                "ziel" to tracking.encodeForTracking(url)
            )
        )
    }

    private fun showAccountHolderInfoPopup() {
        // Built once per activity instance, so repeated taps reuse one dialog instead of creating
        // new ones.
        if(accountHolderDialog == null) {
            val title = getString(R.string.bank_account_account_holder_popup_title)
            val message = getString(R.string.bank_account_account_holder_message)
            accountHolderDialog = TalvovioAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setIcon(ContextCompat.getDrawable(this, R.drawable.ic_help))
                .setPositiveButton(getString(R.string.bank_account_account_holder_popup_ok), null)
                .create()
        }

        accountHolderDialog?.show()
    }

    fun showErrorDialog() {
        if (errorDialog == null) {
            errorDialog = TalvovioAlertDialogBuilder(this)
                .setMessage(getString(R.string.error_dialog_message))
                .setTitle(getString(R.string.error_dialog_header))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.dialog_positive), null)
                .create()
        }
        errorDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting lifecycleOwner lets LiveData used in the layout's bindings refresh the views
        // while the activity is active.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.top_up_add_bank_account)
        dataBinding.lifecycleOwner = this

        val inputFilters = InputFilters.ibanFilters()
        // Assigning the array replaces any filters the field already had, including ones declared
        // in the layout.
        dataBinding.ibanInput.filters = inputFilters

        dataBinding.viewModel = viewModel
        setupToolbar(findViewById(ViewIds.topUpAddBankAccountToolbar))

        // The observer is tied to this activity's lifecycle, so actions are handled only while it
        // is at least started.
        viewModel.nextViewAction.observe(this) {
            handleNextViewAction(it)
        }
    }

    /**
     * Every menu item, not just the toolbar's up arrow, is treated as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the browser or the confirm screen counts as
        // another screen view.
        tracking.trackScreen("Guthaben aufladen", "Angabe Bankaccount")
    }

}
