package databinding

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import de.talvovio.meincongstar.features.changetariff.bankaccount.ChangeTariffBankAccountViewModel
import de.talvovio.meincongstar.databinding.ChangeTariffBankAccountBinding as BankAccountViews

/**
 * The tariff change's bank account binding in the form its activity uses: over the views of layout
 * change_tariff_bank_account (the first-commit [BankAccountViews]), once [viewModel] and
 * [lifecycleOwner] are set it shows the account holder, binds the IBAN (with its error) and the
 * SEPA mandate's switch, and sends the taps (submit, account holder help, SEPA details) to the view
 * model.
 */
class ChangeTariffBankAccountBinding(val views: BankAccountViews) : ObservedBinding<ChangeTariffBankAccountViewModel>() {

    val root get() = views.root

    val changeTariffBankAccountToolbar: Toolbar get() = views.toolbar

    /** The SEPA mandate's text beside its switch. */
    val changeTariffBankAccountSepaTitle: TextView get() = views.hintText

    val changeTariffBankAccountIban: EditText get() = views.accountInput

    override var lifecycleOwner: LifecycleOwner?
        get() = super.lifecycleOwner
        set(value) {
            views.lifecycleOwner = value
            super.lifecycleOwner = value
        }

    override fun bind(viewModel: ChangeTariffBankAccountViewModel, owner: LifecycleOwner) {
        viewModel.customerName.observe(owner) { views.labelText.text = it }
        viewModel.showBankAccountTitle.observe(owner) { views.labelText.visibility = if (it) android.view.View.VISIBLE else android.view.View.GONE }
        views.accountInput.setText(viewModel.iban.value)
        views.accountInput.doAfterTextChanged { viewModel.iban.value = it?.toString() ?: "" }
        viewModel.iban.valid.asLiveData().observe(owner) { views.accountInput.error = it }
        views.enableSwitch.isChecked = viewModel.sepaAccepted.value
        views.enableSwitch.setOnCheckedChangeListener { _, checked -> viewModel.sepaAccepted.value = checked }
        viewModel.loading.observe(owner) { views.submitButton.isEnabled = !it }
        views.submitButton.setOnClickListener { viewModel.validate() }
        views.iconImage.setOnClickListener { viewModel.showConfirmation() }
        views.hintText.setOnClickListener { viewModel.dismiss() }
    }
}
