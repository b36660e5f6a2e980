/*
 * Holds the bank-account form state for the initial top-up screen and runs its validation and
 * server check. The ValidationController validates the annotated fields. The IBAN is re-checked on
 * every change, so the foreign-IBAN warning follows the input. submit sends the whitespace-free
 * IBAN only when validation passes. Success publishes bankAccount, a CheckBankAccountError puts an
 * IBAN error on the field, and any other error sets checkFinished.
 */
package de.talvovio.meincongstar.features.topup.initial

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.mobsandgeeks.saripaar.annotation.CheckedWithErrorView
import com.mobsandgeeks.saripaar.annotation.Order
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.bankaccount.mars.BankAccountValidationRequest
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.topup.MarsTopUpModel
import de.talvovio.meincongstar.features.topup.mars.CheckBankAccountError
import de.talvovio.meincongstar.shared.domain.BankAccount
import de.talvovio.meincongstar.shared.database.Customer
import de.talvovio.meincongstar.shared.tracking.TrackedEvents
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import de.talvovio.meincongstar.shared.ui.customviews.MoreDetailButton
import de.talvovio.meincongstar.shared.ui.validation.GermanIban
import de.talvovio.meincongstar.shared.ui.validation.NotAForeignIban
import de.talvovio.meincongstar.shared.ui.validation.NotAForeignIbanRule
import de.talvovio.meincongstar.shared.ui.validation.OccurredError
import de.talvovio.meincongstar.shared.ui.validation.ValidationController
import de.talvovio.meincongstar.shared.util.BindableField
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * A [ViewModel] for [InitialTopUpBankAccountActivity]. Handles all business logic and handles input data for the UI.
 */
class InitialTopUpBankAccountViewModel @Inject constructor(
    private val activity: BaseActivity, val customerModel: CustomerModel,
    private val topUpModel: MarsTopUpModel, private val viewAndEventTracking: ViewAndEventTracking
) : ViewModel() {

    // Validated before proceeding; @Order sets the validation order.
    @Order(1)
    @GermanIban(sequence = 2, messageResId = R.string.bank_account_error_iban)
    @NotAForeignIban(sequence = 1, messageResId = R.string.bank_account_error_foreign_iban)
    val iban = BindableField<String>()
    /**
     * Validated after the IBAN. While it is unchecked, its message appears in the SEPA error view.
     */
    @Order(2)
    @CheckedWithErrorView(errorViewId = R.id.initial_topup_bank_account_sepa_error, messageResId = R.string.bank_account_accept_sepa_rating)
    val sepaAccepted = BindableField(false)

    val validationController: ValidationController = ValidationController(this, activity, activity)
    val customer = BindableField<Customer>()
    val checkInProgress = BindableField(false)
    val checkFinished = BindableField(false)
    val foreignIbanWarning = BindableField(false)
    val detailsExpanded = BindableField(false)
    val proceedRequested = BindableField(false)
    /**
     * Starts unset rather than false, so the activity's non-null check ignores it until the first
     * info tap.
     */
    val accountHolderPopup = BindableField<Boolean>()

    val bankAccount = BindableField<BankAccount>()

    init {
        // Only a customer with both first and last name reaches the field. Errors are logged and
        // not passed on.
        customerModel.getCustomerObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { customer -> customer?.firstName != null && customer.lastName != null }
            .subscribe(
                { this.customer.value = it },
                { Timber.d(it, "Couldn't get customer from model") })

        // Re-check for a foreign IBAN on every change of the input.
        iban.observe(activity, Observer { checkForeignIban() } )
    }

    /**
     * checkForeignIban runs after validate because it reads the IBAN error that validate has just
     * produced. The warning is therefore updated even when submit stops on errors.
     */
    fun submit() {
        validationController.validate()
        checkForeignIban()
        if (validationController.hasValidationErrors()) {
            return
        }
        submitBankAccount()
    }

    fun toggleSepaAccepted() {
        // Ignored while the server check runs. Otherwise it flips the value, and an unset value
        // becomes true.
        if (checkInProgress.value == false)
            sepaAccepted.value = sepaAccepted.value != true
    }

    fun onForeignIbanInfo() {
        viewAndEventTracking.trackEvent(TrackedEvents.tapChargeForeignIBANLink)
        accountHolderPopup.value = true
    }

    fun onDetailsToggle(v: View) {
        (v as MoreDetailButton).toggle()
        // Flips the flag; an unset value becomes true.
        detailsExpanded.value = detailsExpanded.value != true
    }

    fun onProceed() {
        proceedRequested.value = true
    }

    /*
       Internal methods
     */

    private fun checkForeignIban() {
        // isForeignIban is true only when the field's current error comes from
        // NotAForeignIbanRule. No error, or an error from another rule, gives false.
        val occurredError = validationController.getValidationError(iban)
        val isForeignIban = occurredError
            ?.violatedRule is NotAForeignIbanRule
        if(isForeignIban)
            // Tracked on every call that finds the foreign rule, so each edit of a foreign IBAN is
            // logged again.
            viewAndEventTracking.trackEvent(TrackedEvents.enteredForeignIBANCharge)
        foreignIbanWarning.value = isForeignIban
    }


    private fun submitBankAccount() {
        activity.hideKeyboard()
        // checkInProgress stays true until the request terminates, by success or by error, through
        // doOnTerminate.
        checkInProgress.value = true

        // All whitespace is removed, so "AB12 3456" becomes "AB123456". A null IBAN stays null.
        val plainIban = iban.value?.replace("\\s".toRegex(), "")
        val request = BankAccountValidationRequest(iban = plainIban)

        topUpModel.validateBankAccount(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { checkInProgress.value = false }
            .subscribe(
                { bankAccount.value = it },
                {
                    // A rejected account is shown as an IBAN field error. Any other failure goes
                    // to the activity's generic error dialog through checkFinished.
                    if (it is CheckBankAccountError) {
                        validationController.setValidationError(
                            iban,
                            OccurredError(messageResId = R.string.bank_account_error_iban)
                        )
                    } else {
                        checkFinished.value = true
                    }
                }
            )
    }
}
