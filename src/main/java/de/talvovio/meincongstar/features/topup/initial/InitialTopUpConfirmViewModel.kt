package de.talvovio.meincongstar.features.topup.initial

import androidx.lifecycle.ViewModel

import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.topup.MarsTopUpModel
import de.talvovio.meincongstar.features.topup.mars.TopUpResponse
import de.talvovio.meincongstar.shared.database.Customer
import de.talvovio.meincongstar.shared.tracking.TrackedEvents
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import de.talvovio.meincongstar.shared.util.BindableField

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class InitialTopUpConfirmViewModel @Inject constructor(
        private val customerModel: CustomerModel,
        private val topUpModel: MarsTopUpModel,
        private val viewAndEventTracking: ViewAndEventTracking
): ViewModel() {

    var knownBankAccount: Boolean = false
    var iban: String = ""
    var bic: String = ""

    val customerField = BindableField<Customer>()
    val loadingField = BindableField<Boolean>()
    val initialTopUpSuccessField = BindableField<Boolean>()
    val initialTopUpErrorField = BindableField<Boolean>()
    val refreshErrorField = BindableField<Boolean>()

    /**
     * Loaded once, when the view model is created. A failure is only logged, and customerField
     * then stays unset.
     */
    init {
        customerModel.getCustomerObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it != null }
                .subscribe({ customer -> customerField.setValue(customer) },
                        { throwable -> Timber.d(throwable, "Can't get customer") })
    }

    fun submitInitialTopUp() {
        // Loading is cleared only by the error path below or by the refresh that follows.
        loadingField.setValue(true)
        viewAndEventTracking.trackEvent(TrackedEvents.INITIAL_TOP_UP_CONFIRM)

        val topupAction : Observable<Void?>
        // With a known bank account no IBAN or BIC is sent. Otherwise both values from the intent
        // are used.
        if(knownBankAccount) {
            topupAction = topUpModel.initialTopUp()
        } else {
            topupAction = topUpModel.initialTopUpIbanBic(iban, bic)
        }
        topupAction.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ topUpResponse -> refreshCustomer(false) },
                    { throwable -> onInitialTopUpError(throwable) })
    }

    /**
     * With silent set, neither the success field nor the refresh error field is set. Loading is
     * cleared in both cases.
     */
    fun refreshCustomer(silent: Boolean) {
        loadingField.setValue(true)

        customerModel.reloadCustomer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { loadingField.setValue(false) }
                .subscribe({ if (!silent) onInitialTopUpSuccess() },
                        { throwable -> if (!silent) onRefreshError(throwable) })
    }

    private fun onInitialTopUpError(throwable: Throwable) {
        Timber.d(throwable, "Error on initialTopUp: ")
        viewAndEventTracking.trackEventWithValue(TrackedEvents.tapInitChargeOrder, false)
        // Loading is cleared before the error is raised, so back navigation works while the error
        // dialog is up.
        loadingField.setValue(false)
        initialTopUpErrorField.setValue(true)
    }

    private fun onInitialTopUpSuccess() {
        viewAndEventTracking.trackEventWithValue(TrackedEvents.tapInitChargeOrder, true)
        initialTopUpSuccessField.setValue(true)
    }

    private fun onRefreshError(throwable: Throwable) {
        Timber.d(throwable, "Refreshing load failed")
        viewAndEventTracking.trackEventWithValue(TrackedEvents.tapInitChargeOrder, false)
        refreshErrorField.setValue(true)
    }

}
