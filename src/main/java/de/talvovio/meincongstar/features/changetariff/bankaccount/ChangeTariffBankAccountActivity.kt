/*
 * Shows the bank account step of the tariff change and turns ChangeTariffBankAccountViewModel
 * output into navigation and dialogs. onCreate binds the layout to the view model, builds the SEPA
 * title with its styled second part, installs IBAN input filters and then observes events and
 * unknownError. When the view model asks for the shopping cart, the entered IBAN is stripped of
 * whitespace and copied into the configurator data passed to ChangeTariffShoppingCartActivity.
 * Both dialogs are built on first use, reused afterwards, and shown only when not already visible.
 */
package de.talvovio.meincongstar.features.changetariff.bankaccount

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import databinding.ChangeTariffBankAccountBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changetariff.ChangeTariffConfiguratorData
import de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartActivity
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.dialogs.FullscreenDialog
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import obfuscated.InputFilters
import javax.inject.Inject
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackEvent

class ChangeTariffBankAccountActivity : BaseActivity() {

    @Inject
    lateinit var externalUrls: ExternalUrls

    /**
     * Built lazily in showAccountHolderHelp and kept for reuse.
     */
    private var accountHolderDialog: TalvovioAlertDialog? = null

    private var errorDialog: TalvovioAlertDialog? = null

    lateinit var binding: ChangeTariffBankAccountBinding

    @Inject
    lateinit var tracking: Tracking

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangeTariffBankAccountBinding(DataBindingUtil.setContentView(this, R.layout.change_tariff_bank_account))
        binding.viewModel = viewModel
        // The lifecycle owner lets LiveData bound in the layout update with the activity.
        binding.lifecycleOwner = this

        setupToolbar(binding.changeTariffBankAccountToolbar)

        sepaTitle = binding.changeTariffBankAccountSepaTitle

        val sepaPart1 = resources.getString(R.string.change_tariff_bank_account_sepa_part_1)
        val sepaPart2 = resources.getString(R.string.change_tariff_bank_account_sepa_part_2)

        sepaTitle.text = buildSepaText(sepaPart1, sepaPart2)

        // Replaces any filters on the IBAN field with those returned by ibanFilters.
        binding.changeTariffBankAccountIban.filters = InputFilters.ibanFilters()

        // Effects and the error flag are observed with this activity as owner, so delivery stops
        // when it is destroyed.
        viewModel.events
            .observe(this) { handleEffect(it) }

        viewModel.unknownError
            .observe(this) { handleErrorState(it) }
    }

    /**
     * Created lazily on first access, so using it in onCreate above this declaration works.
     */
    val viewModel: ChangeTariffBankAccountViewModel by viewModels()

    lateinit var sepaTitle: TextView

    private fun buildSepaText(sepaPart1: String, sepaPart2: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(sepaPart1)
        // The joining space is added only when the second part is non-empty.
        if (!TextUtils.isEmpty(sepaPart2)) {
            builder.append(" ")
            builder.append(sepaPart2)
        }

        // The span covers the second part after the joining space, e.g. parts of 10 and 5 chars
        // give 11 until 16. With an empty second part no span is set.
        if (TextUtils.isEmpty(sepaPart2)) return builder
        val detailStart: Int = sepaPart1.length + 1
        val detailEnd: Int = sepaPart2.length + detailStart

        val underlineSpan = UnderlineSpan()
        // Exclusive-exclusive flags keep text inserted at either edge outside the underline and
        // colour spans.
        builder.setSpan(underlineSpan, detailStart, detailEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val terraColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.talvovio_primary_postpaid))
        builder.setSpan(terraColorSpan, detailStart, detailEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return builder
    }

    private fun showAccountHolderHelp() {
        // Created once; later calls reuse the same dialog.
        if (accountHolderDialog == null) {
            accountHolderDialog = TalvovioAlertDialogBuilder(this)
                .setTitle(getString(R.string.bank_account_account_holder_popup_title))
                .setMessage(getString(R.string.bank_account_account_holder_message))
                .setIcon(ContextCompat.getDrawable(this, R.drawable.ic_change_tariff_bank_account_help))
                .setPositiveButton(getString(R.string.bank_account_account_holder_popup_ok), null)
                .create()
        }
        // Skips show when the dialog is already visible, so repeated help requests don't stack it.
        if (accountHolderDialog?.isShowing == false) {
            accountHolderDialog?.show()
        }
    }

    private fun handleEffect(effect: ChangeTariffBankAccountViewModel.Effect) {
        when (effect) {
            is ChangeTariffBankAccountViewModel.Effect.NavigateToShoppingCart ->
                openShoppingCart()
            is ChangeTariffBankAccountViewModel.Effect.ShowSepaDetails ->
                showSepaDetails()
            is ChangeTariffBankAccountViewModel.Effect.OpenForeignIbanForm ->
                openForeignIbanForm()
            is ChangeTariffBankAccountViewModel.Effect.ShowAccountHolderHelp ->
                showAccountHolderHelp()
        }
    }

    private fun handleErrorState(show: Boolean) {
        // A false value does nothing; it never dismisses an open error dialog.
        if (show) {
            showErrorDialog()
        }
    }

    fun openShoppingCart() {
        // Removes every whitespace character, e.g. DE12 3456 becomes DE123456, before copy puts it
        // into configuratorData and keeps the other configurator fields.
        val iban = viewModel.iban.value.replace("\\s".toRegex(), "")
        val data = viewModel.configuratorData.copy(iban = iban)
        val intent = Intent(this, ChangeTariffShoppingCartActivity::class.java).also {
            it.putExtra("change tariff configurator data", data)
        }
        startActivity(intent)
    }

    fun openForeignIbanForm() {
        val url = getString(R.string.use_foreign_iban_url)
        externalUrls.openInBrowser(this, url, getString(R.string.bank_account_use_foreign_iban_title))
        // Tracks the outbound link after opening the browser, with the target formatted by
        // formatLinkTarget.
        this.tracking.trackEvent("navigation", TrackingEventType.Action, "Linkverweis: Formular zur Bankdatenänderung",
        mapOf(
        "typ" to "interner Webverweis",
        "ziel" to this.tracking.formatLinkTarget(url)
    ))
    }

    fun showSepaDetails() {
        // Title and content go as extras to FullscreenDialog.
        Intent(this, FullscreenDialog::class.java).also {
            it.putExtra("fullscreen dialog title", getString(R.string.change_tariff_bank_account_sepa_detail_title))
            it.putExtra("fullscreen dialog content", getString(R.string.bankaccount_term_sepa_detail))
            startActivity(it)
        }
    }

    fun showErrorDialog() {
        if (errorDialog == null) {
            // Not cancelable, so only the positive button closes it.
            errorDialog = TalvovioAlertDialogBuilder(this)
                .setMessage(getString(R.string.error_dialog_message))
                .setTitle(getString(R.string.error_dialog_header))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.dialog_positive), null)
                .create()
        }
        if (errorDialog?.isShowing == false) {
            errorDialog?.show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item, not just home, triggers back navigation before the default handling.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
