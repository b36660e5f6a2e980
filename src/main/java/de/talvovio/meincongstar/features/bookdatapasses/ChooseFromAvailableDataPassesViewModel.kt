package de.talvovio.meincongstar.features.bookdatapasses

import android.content.Context
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import androidx.lifecycle.MutableLiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.domain.DataPass
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.shared.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.ItemAdapter.ItemClickListener
import de.talvovio.meincongstar.shared.util.askUserToRetryOnError
import de.talvovio.meincongstar.shared.util.updateProgressOnObservable
import rx.Subscription

class ChooseFromAvailableDataPassesViewModel @ViewModelInject constructor(
    private val bookDataPassModel: BookDataPassModel,
    private val tracking: Tracking,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(),
    ItemClickListener<ChooseFromAvailableDataPassesViewModel.DataPassItem> {

    private var loadSubscription: Subscription? = null
    val titleRes = MutableLiveData(R.string.book_datapass_title)
    val loading = MutableLiveData(false)
    val dataPassItems = MutableLiveData<List<DataPassItem>>(listOf())
    val events = LiveEvent<ViewEvent>()

    override fun onCleared() {
        super.onCleared()
        loadSubscription?.unsubscribe()
    }

    override fun addToCart(
        view: View,
        pos: Int,
        item: DataPassItem
    ) {
        // Tracking call sends the click before checkout opens; the category is read from
        // tracking's extra properties.
        val contractCategory = tracking.getExtraProperty("contract_category")
        tracking.sendEvent(
            category = "datenpass",
            eventType = TrackingEventType.Action,
            label = "Datenpass Aufruf ${item.dataPass.title}",
            values = mapOf(
                "product_status" to "add",
                "product_name" to listOf(item.dataPass.title),
                "product_class" to listOf(if (item.dataPass.isSpeedOn) "speedon" else "datapass"),
                "product_category" to listOf(contractCategory),
                "product_id" to listOf(item.dataPass.id),
                "product_cluster" to listOf("mobilfunk")
            ),
            trackingEvent = "datapass_add_to_cart"
        )
        events.value = ViewEvent.ProceedToCheckout(item.dataPass)
    }

    fun loadDataPasses(context: Context) {
        // Clears old items before reloading so stale passes are not shown while the new request
        // runs.
        dataPassItems.value = listOf()
        // Only one load runs at a time; a new call cancels the previous subscription.
        loadSubscription?.unsubscribe()
        loadSubscription = bookDataPassModel.getBookableDataPasses()
            .updateProgressOnObservable(loading)
            .doOnError(::trackLoadingError)
            .askUserToRetryOnError(context)
            .subscribe({ dataPasses ->
                if (dataPasses.isNotEmpty()) {
                    dataPassItems.value = dataPasses.map { DataPassItem(it) }
                    // The speed-on title is used when at least one offered pass is speed-on.
                    when (dataPasses.firstOrNull { it.isSpeedOn }) {
                        null -> titleRes.value = R.string.book_datapass_title
                        else -> titleRes.value = R.string.book_datapass_title_speedon
                    }
                    // The preselected id is removed, so it is acted on only once even if the list
                    // is loaded again.
                    val passId = savedStateHandle.remove<String>("passId")
                    if (passId != null) {
                        // Items are read back from the LiveData just set, so the search matches
                        // the list on screen.
                        selectPass(passId, dataPassItems.value)
                    }
                } else {
                    events.value = ViewEvent.ShowEmptyState
                }
            }, { events.value = ViewEvent.ShowLoadingFailed })
    }

    /**
     * An id not in the loaded list shows a not-available message instead of opening checkout.
     */
    private fun selectPass(passId: String, dataPassItems: List<DataPassItem>) {
        val dataPassItem = dataPassItems.find { it.dataPass.id == passId }
        when (dataPassItem) {
            null -> events.value =
                ViewEvent.ShowDataPassNotAvailableMessage(R.string.datapass_not_available_error_message)
            else -> events.value = ViewEvent.ProceedToCheckout(dataPassItem.dataPass)
        }
    }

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
        tracking.sendEvent(
            category = "datenpass",
            eventType = TrackingEventType.TechnicalFailure,
            label = "$label",
            values = mapOf(
                "error_code" to errorCode,
                "error_description" to "$errorDescription"
            ),
            trackingEvent = "datapass_booking_failure"
        )
    }

    sealed class ViewEvent {
        object ShowLoadingFailed : ViewEvent()
        data class ProceedToCheckout(val dataPass: DataPass) : ViewEvent()
        object ShowEmptyState : ViewEvent()
        data class ShowDataPassNotAvailableMessage(val message: Int) : ViewEvent()
    }

    class DataPassItem(val dataPass: DataPass)
}
