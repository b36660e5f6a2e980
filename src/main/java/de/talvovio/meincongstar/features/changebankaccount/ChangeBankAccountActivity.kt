/*
 * Lets the user change the bank account (IBAN) shown in a data-bound form, with the view model
 * loading the data and doing the save. onCreate binds the view model, sets up LiveData observers
 * for the save result and for one-shot UI events, and then calls load. Tapping the done menu item
 * runs submitBankAccount, which strips whitespace from the IBAN and passes it to the view model
 * only when the input is valid. The view model's events either close the screen with a result code
 * or open an external page about foreign IBANs, and that navigation is tracked.
 */
package de.talvovio.meincongstar.features.changebankaccount

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.databinding.ChangeBankAccountBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.ExternalUrls
import javax.inject.Inject
import de.talvovio.meincongstar.core.tracking.Tracking

class ChangeBankAccountActivity : BaseActivity() {

    @Inject
    lateinit var externalUrls: ExternalUrls

    @Inject
    lateinit var tracking: Tracking

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChangeBankAccountBinding
    private val viewModel: ChangeBankAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the view model, lifecycle owner or swipe container can be
        // attached to it.
        binding = DataBindingUtil.setContentView(this, R.layout.change_bank_account)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        bindLoading(binding.swipeContainer)

        // Only a false save result is tracked here; true or null emits nothing.
        viewModel.saveResult.observe(this) {
            if (it == false) {
                tracking.trackEvent(
                    "meine_daten",
                    TrackingEventType.ProcessFailure,
                    "Bankverbindung - Änderungen übernommen",
                    mapOf("ablehngrund" to "ausländische IBAN")
                )
            }
        }

        // Only two event types are handled: a finish request that carries a result code, and a
        // request to show the foreign IBAN page.
        viewModel.uiEvents.observe(this) { event ->
            when (event) {
                is ChangeBankAccountViewModel.UiEvent.FinishWithResult -> {
                    finishWithResult(event.resultCode)
                }
                is ChangeBankAccountViewModel.UiEvent.ShowForeignIbanInfo -> {
                    openForeignIbanPage()
                }
            }
        }

        // Loading starts only after both observers are attached.
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        trackingContext.trackScreen("meine Daten", "Bankverbindung ändern")
    }

    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    private fun openForeignIbanPage() {
        // The same URL is opened and also passed to trackingTarget, so the tracked target matches
        // the page that was opened.
        val url = getString(R.string.use_foreign_iban_url)
        externalUrls.openUrl(this, url, getString(R.string.bank_account_use_foreign_iban_title))
        tracking.trackEvent(
            "navigation",
            TrackingEventType.Action,
            "Linkverweis: Formular zur Bankdatenänderung",
            mapOf(
                "typ" to "interner Webverweis",
                "ziel" to tracking.trackingTarget(url)
            )
        )
    }

    private fun submitBankAccount() {
        hideKeyboard()

        // Only valid input reaches saveBankAccount. Invalid input is tracked as a failure only
        // when the previous save result is already false.
        if (viewModel.bankAccountInput.isValid()) {
            val iban = binding.tvBankAccountIban.text.toString()
            // The pattern \s removes spaces, tabs and line breaks, so "DE12 3456 7890" becomes
            // "DE1234567890".
            val ibanWithoutSpaces = iban.replace("\\s".toRegex(), "")
            viewModel.saveBankAccount(this, ibanWithoutSpaces)
        } else {
            if (viewModel.saveResult.value == false) {
                tracking.trackEvent(
                    "meine_daten",
                    TrackingEventType.ProcessFailure,
                    "Bankverbindung - Änderungen übernommen",
                    mapOf("ablehngrund" to "keine gültige Eingabe")
                )
            }
        }
    }

    public override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Clearing the menu first stops items from being added again each time the menu is
        // prepared.
        menu.clear()
        menuInflater.inflate(R.menu.change_bank_account, menu)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_edit_bank_account_done -> submitBankAccount()
        }
        // Returns true for every item, including ones matched by neither branch.
        return true
    }

    override fun finish() {
        super.finish()
        // The transition is set after finish so that the closing screen slides out to the right.
        overridePendingTransition(R.anim.do_nothing, android.R.anim.slide_out_right)
    }
}
