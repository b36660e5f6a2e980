/*
 * Hosts the bank-account entry screen for an initial top-up: it binds the layout to the injected
 * view model and turns the view model's observable fields into navigation and dialogs. A non-null
 * bank account starts the confirm screen. A non-null accountHolderPopup value opens an external
 * page. proceedRequested set to true shows the account-holder dialog, and checkFinished set to
 * true shows the generic error dialog. Both dialogs are built once and reused.
 */
package de.talvovio.meincongstar.features.topup.initial

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.databinding.InitialTopupBankaccountBinding
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.domain.BankAccount
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.shared.ui.validation.GermanIbanRule
import de.talvovio.meincongstar.shared.util.ExternalUrls
import javax.inject.Inject

/**
 * A [BaseActivity] that handles given bank account.
 */
class InitialTopUpBankAccountActivity : BaseActivity(){

    @Inject  internal lateinit var externalUrls: ExternalUrls
    @Inject internal lateinit var viewModel: InitialTopUpBankAccountViewModel
    lateinit internal var dataBinding : InitialTopupBankaccountBinding
    private var errorDialog: TalvovioAlertDialog? = null
    private var accountHolderDialog: TalvovioAlertDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding needs this activity as lifecycle owner so that fields bound in the layout
        // refresh the views when they change.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.initial_topup_bankaccount)
        dataBinding.lifecycleOwner = this
        dataBinding.viewModel = viewModel

        setSupportActionBar(findViewById(R.id.initial_topup_bankaccount_toolbar))

        // Every observer below is tied to this activity's lifecycle, so it stops delivering when
        // the activity goes away.
        viewModel.bankAccount.observe(this, Observer { account ->
            if (account != null) {
                startTopUpConfirm(account)
            }
        })

        // Any non-null value opens the page, false included, so only the initial unset state is
        // ignored.
        viewModel.accountHolderPopup.observe(this, Observer { displayPopup->
            if(displayPopup!=null){
                openForeignIbanUrl()
            }
        })

        viewModel.proceedRequested.observe(this, Observer { proceedRequested->
            if(proceedRequested==true){
                showAccountHolderPopup()
            }

        })

        // The view model sets this after a failed account check whose error is not a
        // CheckBankAccountError.
        viewModel.checkFinished.observe(this,Observer<Boolean>{checkFinished->
            if(checkFinished==true){
                showErrorDialog()
            }
        })


        // Apply the German IBAN input filters to the IBAN field.
        dataBinding.ibanEdit.filters = GermanIbanRule.filters

    }

    /**
     * Every menu item is handled as back navigation and reported as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }


    private fun showAccountHolderPopup() {
        // Built on first use and kept. Dismissing it sets proceedRequested back to false, so the
        // next true value shows the dialog again.
        if (accountHolderDialog == null) {

            accountHolderDialog = TalvovioAlertDialogBuilder(this)
                .setTitle(getString(R.string.bank_account_account_holder_popup_title))
                .setMessage(getString(R.string.bank_account_account_holder_message))
                .setIcon(ContextCompat.getDrawable(this, R.drawable.ic_help))
                .setOnDismissCallback { viewModel.proceedRequested.value = false }
                .setPositiveButton(getString(R.string.bank_account_account_holder_popup_ok), null)
                .create()
        }

        // The isShowing check stops a repeated trigger from showing the same dialog while it is
        // already visible.
        if (accountHolderDialog != null && !accountHolderDialog!!.isShowing()) {
            accountHolderDialog!!.show()
        }
    }

    fun showErrorDialog() {
        if (errorDialog == null) {
            // Built once as non-cancelable with a single positive button, then reused for later
            // failures.
            errorDialog = TalvovioAlertDialogBuilder(this).setMessage(getString(R.string.error_dialog_message))
                .setTitle(getString(R.string.error_dialog_header)).setCancelable(false)
                .setPositiveButton(getString(R.string.dialog_positive), null).create()
        }

        if (errorDialog != null && !errorDialog!!.isShowing()) {
            errorDialog!!.show()
        }
    }

    private fun startTopUpConfirm(account: BankAccount) {
        // Requires both IBAN and BIC on the validated account; a null in either throws here.
        val iban = account.iban!!
        val bic = account.bic!!


        startActivity(
            InitialTopUpConfirmActivity.createIntent(
                this, iban,
                bic, false
            )
        )

    }

    private fun openForeignIbanUrl() {
        val uri = getString(R.string.use_foreign_iban_url)
        val title = getString(R.string.bank_account_use_foreign_iban_title)
        // Opening is delegated to the injected helper, which receives the URL and the title
        // strings.
        externalUrls.openUrl(this, uri, title)
    }

    /**
     * Supplies this screen's module, built with this activity, to the base class.
     */
    override fun getModules(): MutableList<Any> {
    return mutableListOf(InitialTopUpBankAccountActivityModule(this))
    }

}
