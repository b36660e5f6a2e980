/*
 * Holds the state of the tariff-change bank-account screen: an IBAN field and a SEPA consent flag,
 * both kept in SavedStateHandle and checked by one Validator. validate() runs the rules and, when
 * they pass, sends the IBAN without whitespace to topUpModel for a bank-account check. A
 * successful check emits NavigateToShoppingCart, a CheckBankAccountError puts the IBAN error back
 * on the field, and any other failure sets unknownError. The customer is loaded once at
 * construction to supply the name shown in the title. Screen actions go out as one-shot Effect
 * values through events.
 */
package de.talvovio.meincongstar.features.changetariff.bankaccount

import android.content.res.Resources
import android.text.TextUtils

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.MutableLiveValue
import de.talvovio.livedata.map
import de.talvovio.livedata.mapLiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.bankaccount.mars.BankAccountValidationRequest
import obfuscated.IbanRule
import de.talvovio.meincongstar.features.changetariff.ChangeTariffConfiguratorData
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.topup.MarsTopUpModel as TopUpModel
import de.talvovio.meincongstar.features.topup.mars.CheckBankAccountError
import de.talvovio.meincongstar.shared.domain.BankAccount
import de.talvovio.meincongstar.shared.database.Customer
import de.talvovio.meincongstar.shared.util.formatName
import de.talvovio.validation.Validator
import de.talvovio.validation.predicates.accepted
import de.talvovio.validation.predicates.regex
import de.talvovio.validation.rule
import de.talvovio.validation.toValidatedField

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class ChangeTariffBankAccountViewModel @ViewModelInject constructor(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    customerModel: CustomerModel,
    private val topUpModel: TopUpModel
) : ViewModel() {

    /**
     * Throws NullPointerException when the saved state has no value under this key, so the screen
     * can't be built without configurator data.
     */
    val configuratorData =
        savedStateHandle.get<ChangeTariffConfiguratorData>("change tariff configurator data")!!

    val events = LiveEvent<Effect>()
    /**
     * The rules are checked in the order listed. The second rule is the only one that produces the
     * foreign-IBAN message, and isForeignIban compares against that message.
     */
    val iban = savedStateHandle.getLiveData("etIban", "").toValidatedField(
        rule(regex("[a-zA-Z]{2}\\s?\\d{2}(\\w|\\d|\\s)+"), R.string.bank_account_error_iban),
        rule(regex("DE.*"), R.string.change_tariff_bank_account_error_foreign_iban),
        rule(IbanRule(), R.string.bank_account_error_iban)
    )
    val sepaAccepted = savedStateHandle.getLiveData("scSepa", false).toValidatedField(
        rule(accepted(), R.string.bank_account_accept_sepa_rating)
    )
    val validator = Validator(resources, this).apply { addFields(iban, sepaAccepted) }
    val sepaRatingErrorShown = MutableLiveValue<Boolean?>()

    /**
     * Subscribes as soon as the view model is built. The customer is fetched on the io scheduler
     * and handed to onCustomerLoaded or logCustomerError on the main thread, so customerData has
     * no value until then.
     */
    val customerData = MutableLiveValue<Customer?>().apply {
        customerModel
            .getCustomerObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onCustomerLoaded, ::logCustomerError)
    }

    /**
     * True when formatName returns non-empty text for the current customer, which may be null.
     */
    val showBankAccountTitle = customerData.map { customerData ->
        !TextUtils.isEmpty(formatName(resources, customerData))
    }

    val customerName = customerData.map { customerData ->
        formatName(resources, customerData)
    }

    val loading = MutableLiveValue(false)

    val unknownError = MutableLiveValue<Boolean>()

    /**
     * True only while the error shown on the IBAN field equals the foreign-IBAN error text, so it
     * depends on that exact string.
     */
    val isForeignIban = iban.valid.asLiveData().mapLiveData {
        it?.toString() == resources.getString(R.string.change_tariff_bank_account_error_foreign_iban)
    }

    fun validate() {
        if (validator.isValid()) {
            // Whitespace is removed before sending, so "DE12 3456 7890" becomes "DE1234567890".
            // When the form is invalid, nothing is sent.
            saveIban(iban.value.replace("\\s".toRegex(), ""))
        }
        // True when the SEPA consent error is among the validation errors
        sepaRatingErrorShown.value =
            validator
                .errors
                .value
                ?.any {
                    // Errors are matched by message text. Because the chain ends in != false, a
                    // null errors value also sets the flag to true.
                    it.message == resources.getString(R.string.bank_account_accept_sepa_rating)
                } != false
    }

    fun saveIban(ibanString: String) {
        // doAfterTerminate clears this flag after success and after failure.
        loading.value = true;
        topUpModel
            .validateBankAccount(
                BankAccountValidationRequest().apply {
                    iban = ibanString
                }
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { stopLoading() }
            .subscribe(::onAccountSaved, ::onAccountSaveFailed)
    }

    private fun stopLoading() {
        loading.value = false
    }

    /**
     * The returned account is not read; reaching this callback is enough to emit navigation.
     */
    private fun onAccountSaved(account: BankAccount?) {
        events.value = Effect.NavigateToShoppingCart
    }

    private fun onAccountSaveFailed(throwable: Throwable) {
        // A CheckBankAccountError puts the general IBAN message on the iban field. Any other
        // throwable only sets unknownError.
        if (throwable is CheckBankAccountError) {
            validator.showError(resources.getString(R.string.bank_account_error_iban), iban)
        } else {
            unknownError.value = true
        }
    }

    // Only customers with both first and last name are shown
    private fun onCustomerLoaded(customer: Customer?) {
        customerData.value = if (customer == null || customer.firstName.isNullOrEmpty() || customer.lastName.isNullOrEmpty()) null else customer
    }

    private fun logCustomerError(throwable: Throwable) {
        Timber.e(throwable, "Get customer data from customerModel failed")
    }

    /**
     * Each of these public handlers emits exactly one Effect, and the screen observing events
     * decides what to show.
     */
    fun showConfirmation() {
        events.value = Effect.ShowAccountHolderHelp
    }

    fun dismiss() {
        events.value = Effect.ShowSepaDetails
    }

    fun close() {
        events.value = Effect.OpenForeignIbanForm

    }

    /**
     * LiveEvent hands each value to an observer once, so these actions are not replayed when the
     * screen observes events again.
     */
    sealed class Effect {
        object ShowSepaDetails : Effect()

        object ShowAccountHolderHelp : Effect()

        object OpenForeignIbanForm : Effect()

        object NavigateToShoppingCart : Effect()
    }
}
