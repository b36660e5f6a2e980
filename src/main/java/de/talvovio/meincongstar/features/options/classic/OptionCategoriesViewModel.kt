/*
 * Turns the current contract into LiveData lists of booked and available options and starts the
 * checkout for an available option. The contract stream is fetched on the io scheduler and
 * delivered on the main thread. Each list maps it separately, and errors are logged and replaced
 * by an empty list, so the UI shows nothing instead of failing. bookAvailableOption resets the
 * checkout, selects the option and emits a one-shot navigation event that carries the resulting
 * checkout data.
 */
package de.talvovio.meincongstar.features.options.classic

import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.options.checkout.CheckoutData
import de.talvovio.meincongstar.features.options.checkout.CheckoutModel
import de.talvovio.meincongstar.shared.domain.AvailableOption
import de.talvovio.meincongstar.shared.domain.BookedOption
import de.talvovio.meincongstar.shared.domain.Contract
import de.talvovio.meincongstar.features.options.AvailableOptionPredicate
import de.talvovio.meincongstar.shared.util.asLiveData
import rx.android.schedulers.AndroidSchedulers
import rx.Observable
import rx.schedulers.Schedulers
import timber.log.Timber

class OptionCategoriesViewModel @ViewModelInject constructor(
    private val checkoutModel: CheckoutModel,
    contractModel: ContractModel
) : ViewModel() {

    sealed class ViewModelEvent {
        data class NavigateToConfirmOrder(val checkOutData: CheckoutData) : ViewModelEvent()
    }

    /**
     * One-shot events, so a navigation request is delivered once rather than replayed to later
     * observers.
     */
    val events = LiveEvent<ViewModelEvent>()

    /**
     * The error is only logged here, and each derived list supplies its own fallback.
     */
    private val contract: Observable<Contract> = contractModel.getCurrentContractObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError { logContractError(it) }

    val bookedOptions =
        contract.map(::selectBookedOptions)
            .onErrorReturn { emptyBookedOnError(it) }
            .asLiveData(resubscribe = true)

    val availableOptions = contract.map { selectAvailableOptions(it) }
        .onErrorReturn { emptyAvailableOnError(it) }
        .asLiveData(resubscribe = true)

    private fun selectAvailableOptions(contract: Contract): List<AvailableOption> {
        // Keeps only the options that AvailableOptionPredicate accepts.
        return contract.availableOptions.filter(AvailableOptionPredicate)
    }

    private fun emptyAvailableOnError(throwable: Throwable): List<AvailableOption> {
        return emptyList()
    }

    private fun selectBookedOptions(contract: Contract): List<BookedOption> {
        return contract.bookedOptions
    }

    private fun emptyBookedOnError(throwable: Throwable): List<BookedOption> {
        return emptyList()
    }

    private fun logContractError(error: Throwable) {
        Timber.e(error, "Couldn't get contract from model")
    }

    // ---------------------------------------------------------------------------------------------
    // Navigation

    /**
     * Reset checkout.
     */
    fun resetCheckout() {
        checkoutModel.reset()
    }

    // ---------------------------------------------------------------------------------------------
    // Actions

    fun bookAvailableOption(availableOption: AvailableOption) {
        // Clearing first stops a selection left from an earlier checkout from mixing into this
        // order.
        checkoutModel.reset()
        checkoutModel.selectOption(
            availableOption,
            availableOption.groupType ?: throw IllegalArgumentException("Required value was null.")
        )
        // setValue is only valid on the main thread, which is where the view's click handler calls
        // this.
        events.setValue(
            ViewModelEvent.NavigateToConfirmOrder(
                checkoutModel.checkoutData()
            )
        )
    }
}
