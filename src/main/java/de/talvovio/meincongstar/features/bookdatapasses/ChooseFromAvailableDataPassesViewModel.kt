/*
 * Backs the screen that lists bookable data passes. loadDataPasses bridges the repository's
 * suspend call into Rx on viewModelScope, drives the progress flag, tracks failures and prompts
 * for a retry. It then fills dataPasses and the title. Tapping an item, or a "passId" left in
 * saved state, leads to checkout through one-shot NavigationEvents. Only the newest load
 * subscription is kept, and it is cancelled in onCleared.
 */
package de.talvovio.meincongstar.features.bookdatapasses

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.datapasses.BookDataPassRepository
import de.talvovio.meincongstar.shared.domain.DataPass
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.ItemAdapter.ItemClickListener
import de.talvovio.meincongstar.shared.util.BindableField
import de.talvovio.meincongstar.shared.util.askUserToRetryOnError
import de.talvovio.meincongstar.shared.util.updateProgressOnObservable
import rx.Subscription
import toRxObservable

class ChooseFromAvailableDataPassesViewModel @ViewModelInject constructor(
    private val bookDataPassRepository: BookDataPassRepository,
    private val tracking: Tracking,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(),
    ItemClickListener<ChooseFromAvailableDataPassesViewModel.DataPassItemViewModel> {

    private var loadSubscription: Subscription? = null
    val title = BindableField(R.string.book_datapass_title)

    /** True while the passes load; the binding shows the progress dialog with it. */
    val selection = BindableField(false)
    val dataPasses = BindableField<List<DataPassItemViewModel>>(listOf())
    /**
     * LiveEvent hands each navigation event out once, so an observer that attaches later does not
     * receive it again.
     */
    private val events = LiveEvent<NavigationEvent>()

    fun navigation(): LiveData<NavigationEvent> = events

    override fun onCleared() {
        super.onCleared()
        loadSubscription?.unsubscribe()
    }

    override fun onItemClick(
        view: View,
        position: Int,
        item: DataPassItemViewModel
    ) {
        // The category comes from the tracking extra properties and may be null. It is sent as a
        // one-element list like the other product fields.
        val contractCategory = tracking.getExtraProperty("contract_category")
        tracking.trackEvent(
            name = "datapass_add_to_cart",
            eventType = TrackingEventType.Action,
            description = "Datenpass Aufruf ${item.dataPass.title}",
            params = mapOf(
                "product_status" to "add",
                "product_name" to listOf(item.dataPass.title),
                "product_class" to listOf(if (item.dataPass.isSpeedOn()) "speedon" else "datapass"),
                "product_category" to listOf(contractCategory),
                "product_id" to listOf(item.dataPass.id),
                "product_cluster" to listOf("mobilfunk")
            )
        )
        // The tap is tracked before checkout opens, so the event is recorded even if navigation
        // fails.
        events.value = NavigationEvent.ShowCheckout(item.dataPass)
    }

    fun loadDataPasses(context: Context) {
        // The old list is cleared first, so stale passes are not shown while a reload runs.
        dataPasses.value = listOf()
        // Cancelling the previous load keeps two loads from writing the list and title out of
        // order.
        loadSubscription?.unsubscribe()
        // Failures are tracked in doOnError before the retry prompt. Any error that still reaches
        // the subscriber sends the user to the dashboard instead.
        loadSubscription = suspend { bookDataPassRepository.getBookableDataPasses() }.toRxObservable(viewModelScope)
            .updateProgressOnObservable(selection)
            .doOnError(::trackLoadingError)
            .askUserToRetryOnError(context)
            .subscribe({ dataPasses ->
                if (dataPasses.isNotEmpty()) {
                    this.dataPasses.value = dataPasses.map { DataPassItemViewModel(it) }
                    // One SpeedOn pass is enough to switch the title. For example, [regular,
                    // speedon] gives book_datapass_title_speedon, and [regular, regular] gives the
                    // default title.
                    when (dataPasses.firstOrNull { it.isSpeedOn() }) {
                        null -> title.value = R.string.book_datapass_title
                        else -> title.value = R.string.book_datapass_title_speedon
                    }
                    // remove consumes the preset id, so a later reload or retry does not open
                    // checkout again.
                    val passId = savedStateHandle.remove<String>("passId")
                    if (passId != null) {
                        selectPass(passId, this.dataPasses.value.orEmpty())
                    }
                } else {
                    // An empty but successful result counts as a booking error, not a load
                    // failure.
                    events.value = NavigationEvent.ShowBookingError
                }
            }, { events.value = NavigationEvent.ShowDashboard })
    }

    /**
     * An id not in the loaded list shows the booking-not-possible dialog instead of opening checkout.
     */
    private fun selectPass(passId: String, dataPassItems: List<DataPassItemViewModel>) {
        // If several items share the id, the first one wins.
        val dataPassItem = dataPassItems.find { it.dataPass.id == passId }
        when (dataPassItem) {
            null -> events.value = NavigationEvent.ShowBookingError
            else -> events.value = NavigationEvent.ShowCheckout(dataPassItem.dataPass)
        }
    }

    /**
     * MarsError keeps its own error code. Any other throwable is reported with "-1" and its
     * message.
     */
    private fun trackLoadingError(e: Throwable) {
        when (e) {
            is MarsError -> trackFailure(
                e.errorCode,
                e.message,
                "Technischer Fehler: Verfügbare Datenpässe"
            )
            else -> trackFailure("-1", e.message, "Technischer Fehler: Verfügbare Datenpässe")
        }
    }

    private fun trackFailure(
        errorCode: String?,
        errorDescription: String?,
        label: String?
    ) {
        // The string templates turn a null label or description into the text "null", while a null
        // error code is sent as an empty string.
        tracking.trackEvent(
            name = "datapass_booking_failure",
            eventType = TrackingEventType.TechnicalFailure,
            description = "$label",
            params = mapOf(
                "error_code" to errorCode.orEmpty(),
                "error_description" to "$errorDescription"
            )
        )
    }

    /**
     * Being sealed, it lets the fragment's when cover all three destinations without an else
     * branch.
     */
    sealed class NavigationEvent {
        object ShowDashboard : NavigationEvent()
        data class ShowCheckout(val pass: DataPass) : NavigationEvent()
        object ShowBookingError : NavigationEvent()
    }

    class DataPassItemViewModel(val dataPass: DataPass)
}
