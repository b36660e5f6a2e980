/*
 * Backs the detail screen for one booked option. It finds the option whose id came in through the
 * saved state among the current contracts' booked options, and derives the name, status, dates,
 * info text and cancel-button state as LiveData from it. Cancelling first needs requestCancel,
 * which tracks the action and asks for confirmation. cancelBooking then runs the checkout call,
 * reports the result as a one-shot view action and refreshes the customer data. isLoading and
 * isCancelling are shared busy flags that the cancel and refresh paths set and clear, and every Rx
 * chain is held in subscriptions until onCleared.
 */
package de.talvovio.meincongstar.features.options.classic

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.combineLatest
import de.talvovio.livedata.mapLiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.features.options.checkout.CheckoutModel
import de.talvovio.meincongstar.features.options.checkout.CheckoutModel.CheckoutResult
import de.talvovio.meincongstar.injection.qualifiers.Date
import de.talvovio.meincongstar.shared.domain.Contract
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.BubbleTextFactory
import de.talvovio.meincongstar.shared.util.asLiveData
import org.threeten.bp.format.DateTimeFormatter
import rx.Completable
import rx.android.schedulers.AndroidSchedulers.mainThread
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import de.talvovio.meincongstar.core.tracking.Tracking

class BookedOptionDetailViewModel @ViewModelInject constructor(
    val application: Application,
    private val savedStateHandle: SavedStateHandle,
    val customerModel: CustomerModel,
    private val contractModel: ContractModel,
    val checkoutModel: CheckoutModel,
    @Date val dateFormatter: DateTimeFormatter,
    val viewAndEventTracking: Tracking
) : ViewModel() {

    /**
     * Read once at construction, so scenario stays fixed for the ViewModel's lifetime even if the
     * current contract changes later.
     */
    private val contract = contractModel.getCurrentContract()
    private val contractType = contract?.type

    /**
     * The Homespot check comes first, so a prepaid Homespot contract is tracked as Homespot. Every
     * other case, including a null contract, is tracked as Postpaid. The pair is spread directly
     * into the tracking attribute maps.
     */
    private val scenario = when {
        contract?.product?.isHomespot == true -> "szenario" to "Homespot"
        contractType == ContractType.PRE_PAID -> "szenario" to "Prepaid"
        else -> "szenario" to "Postpaid"
    }

    /**
     * The `!!` throws a NullPointerException at construction if the screen was opened without an
     * optionId.
     */
    val optionId: String = savedStateHandle["optionId"]!!

    private val type: OptionGroupType? = savedStateHandle["optionGroupType"]

    /**
     * Each contract emission maps to the booked option with a matching id, or to null when none
     * matches.
     */
    private val contractStream = contractModel.currentContracts.map(::findBookedOption)
    private val bookedOptionStream =
        contractStream.subscribeOn(Schedulers.io()).observeOn(mainThread())

    /**
     * onRefreshSucceeded calls reload() on this LiveData to re-read the option after a customer
     * refresh.
     */
    val bookedOption = bookedOptionStream.asLiveData(true)
    val optionName: LiveData<String> = bookedOption.mapLiveData("") {
        it.name
    }

    /**
     * A null option gives a null status. A status outside the three expected ones, null included,
     * is only logged and still passed on to the derived values.
     */
    private val status = bookedOption.mapLiveData {
        it?.status.also { status ->
            if (status !in setOf(
                    Status.ACTIVE,
                    Status.TERMINATION_PLACED,
                    Status.ORDERED
                )
            ) {
                Timber.w("Illegal status for bookedOption: %s", status)
            }
        }
    }

    val statusIcon = status.mapLiveData(0) { it?.iconResId ?: 0 }
    /**
     * With no status the text is empty. The empty second argument fills any
     * format placeholder in the status name.
     */
    val statusText = status.mapLiveData("") { application.getString(it?.nameResId ?: 0, "") }

    val earliestChangeDate = bookedOption.mapLiveData(null) {
        it.earliestChangeDate?.let(dateFormatter::format)
    }

    /**
     * Only an ACTIVE or TERMINATION_PLACED option shows a start date, so an ORDERED option yields
     * null here.
     */
    val bookedSince = status.combineLatest(bookedOption) { status, option ->
        if (status == Status.ACTIVE || status == Status.TERMINATION_PLACED) {
            option?.startDate?.let(dateFormatter::format)
        } else {
            null
        }
    }

    /**
     * TERMINATION_PLACED yields the formatted requested end date, or null if the option has none.
     * Every other status yields an empty string, not null.
     */
    private val requestedEndDate = status.combineLatest(bookedOption) { status, option ->
        if (status == Status.TERMINATION_PLACED) {
            option?.endDateRequested?.let(dateFormatter::format)
        } else ""
    }

    /**
     * For TERMINATION_PLACED with an end date, that date is inserted into the bubble text. With a
     * null end date the text is empty, and any status other than the three listed also gives an
     * empty text.
     */
    val infoText = status.combineLatest(requestedEndDate) { status, endDate ->
        when (status) {
            Status.ACTIVE -> application.getString(R.string.option_booked_info_text_active)
            Status.ORDERED -> application.getString(R.string.option_booked_info_text_ordered)
            Status.TERMINATION_PLACED -> {
                if (endDate != null) {
                    BubbleTextFactory.create(
                        application,
                        R.string.option_booked_info_text_temination_placed,
                        endDate
                    ) ?: ""
                } else {
                    ""
                }
            }
            else -> ""
        }
    }

    /**
     * Exposed as isBusy. It stays true from the start of a cancel or refresh until its callback
     * clears it.
     */
    val isLoading = MutableLiveData(false)
    val isCancelling = MutableLiveData(false)

    /**
     * The button is enabled only while the option allows cancelling and isCancelling is exactly
     * false. A null option or a null flag disables it.
     */
    val enableCancelButton = bookedOption.combineLatest(isCancelling) { option, isCancelling ->
        option?.allowCancel == true && isCancelling == false
    }

    /**
     * LiveEvent hands each action to observers once, so a dialog or message is not shown again
     * when an observer re-subscribes.
     */
    val viewActions = LiveEvent<ViewAction>()

    enum class ViewAction {
        SHOW_CONFIRM_DIALOG,

        SHOW_SUCCESS_MESSAGE,
        SHOW_FAILURE_MESSAGE,

        SHOW_RETRY_POPUP,
    }

    /**
     * A successful cancel is tracked as a Transaction and a failed one as a TechnicalFailure. The
     * error fields are added only when non-null, and a missing name or id is sent as an empty
     * string.
     */
    private fun trackCancellation(success: Boolean, errorCode: String?, errorMessage: String?) {

        val type = if (success) TrackingEventType.Transaction else TrackingEventType.TechnicalFailure
        val category = "option"
        val action = "Optionskündigung"

        val name = optionName.value ?: ""
        val id = bookedOption.value?.id ?: ""

        val attributes = mutableMapOf(
            "option" to name,
            "id" to id,
            scenario
        )
        if (errorCode != null) attributes["fehlercode"] = errorCode
        if (errorMessage != null) attributes["fehlerbeschreibung"] = errorMessage

        viewAndEventTracking.trackEvent(
            category = category,
            action = type,
            name = action,
            data = attributes
        )
    }

    val subscriptions = CompositeSubscription()
    /**
     * This runs for both outcomes. A failed CheckoutResult is not an Rx error, so the chain still
     * goes on to refresh the customer.
     */
    private fun onCancelResult(result: CheckoutResult) {
        val success = result.success
        trackCancellation(success, result.errorCode?.toString(), result.errorMessage)
        viewActions.value = if (success) ViewAction.SHOW_SUCCESS_MESSAGE else ViewAction.SHOW_FAILURE_MESSAGE
    }

    /**
     * This swallows the refresh error after showing the retry popup, so the chain completes
     * normally and onCancelFinished still runs.
     */
    private fun onRefreshError(error: Throwable): Completable {
        viewActions.value = ViewAction.SHOW_RETRY_POPUP
        return Completable.complete()
    }

    /**
     * This starts a second refresh, which sets both flags back to true until onRefreshSucceeded or
     * onRefreshFailed handles its outcome.
     */
    private fun onCancelFinished() {
        isCancelling.value = false
        isLoading.value = false
        refreshCustomer()
    }

    /**
     * Only an error from cancelOption reaches this handler, because refresh errors are already
     * swallowed by onRefreshError. No refresh follows here.
     */
    private fun onCancelError(error: Throwable) {
        trackCancellation(false, null, error.message)
        viewActions.value = ViewAction.SHOW_FAILURE_MESSAGE
        isCancelling.value = false
        isLoading.value = false
    }

    private fun onRefreshSucceeded() {
        isCancelling.value = false
        isLoading.value = false
        bookedOption.reload()
    }

    private fun onRefreshFailed(error: Throwable) {
        isCancelling.value = false
        viewActions.value = ViewAction.SHOW_RETRY_POPUP
    }


    /**
     * This returns null when no booked option of the contract has the id in optionId.
     */
    private fun findBookedOption(contract: Contract) = contract.bookedOptions.find {
        it.id == optionId
    }

    /**
     * Does nothing if the option has not loaded yet.
     */
    fun cancelBooking() {
        bookedOption.value?.let {
            isCancelling.value = true
            isLoading.value = true

            // The checkout result is handled on the main thread, the refresh runs only after
            // cancelOption completes, and the final callbacks run on the main thread because they
            // set LiveData values.
            subscriptions.add(
                checkoutModel.cancelOption(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(mainThread())
                    .doOnNext(::onCancelResult)
                    .toCompletable()
                    .andThen(
                        customerModel.refresh()
                            .observeOn(mainThread())
                            .onErrorResumeNext(::onRefreshError)
                    )
                    .observeOn(mainThread())
                    .subscribe({ onCancelFinished() }, { onCancelError(it) })
            )
        }
    }

    fun refreshCustomer() {
        isLoading.value = true
        isCancelling.value = true

        subscriptions.add(customerModel.refresh()
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe({ onRefreshSucceeded() },
                { onRefreshFailed(it) }))
    }

    /**
     * Only tracks the action and requests the confirmation dialog. Nothing happens if the option
     * has not loaded yet.
     */
    fun requestCancel() {
        bookedOption.value?.also {
            viewAndEventTracking.trackEvent(
                category = "option",
                action = TrackingEventType.Action,
                name = "Optionskündigung",
                data = mapOf("option" to it.name, "id" to it.id, scenario)
            )

            viewActions.value = ViewAction.SHOW_CONFIRM_DIALOG
        }
    }

    /**
     * Unsubscribing stops pending cancel and refresh chains, so their callbacks no longer touch
     * the ViewModel's LiveData after it is cleared.
     */
    override fun onCleared() {
        subscriptions.unsubscribe()
        super.onCleared()
    }

    // BookedOptionDetailActivity reads these.
    val isBusy: LiveData<Boolean> get() = isLoading
    /**
     * Read-only views of the mutable state, plus plain aliases for the cancel and refresh entry
     * points.
     */
    val viewAction: LiveData<ViewAction> get() = viewActions
    fun cancelOption() = cancelBooking()
    fun refresh() = refreshCustomer()
}
