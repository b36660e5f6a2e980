/*
 * Handles a winback deep link. It reads contractId and hotline from the Uri kept in
 * SavedStateHandle, loads contract summaries in a coroutine while toggling loading, and posts a
 * NavigationEvent. A matching, eligible contract is recorded in the win-back set and leads to
 * NavigateToWinback with built arguments. A missing or ineligible contract leads to NoOp. Errors
 * go to onOpenError, which posts NoOp only for errors that ErrorChecks does not report as handled.
 * Each call to openDeepLink cancels the previous job first.
 */
package de.talvovio.meincongstar.features.winback

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import androidx.lifecycle.MutableLiveData
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.winback.WinBackRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.util.ErrorChecks
import de.talvovio.meincongstar.shared.util.StringHasher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import obfuscated.ContractSummary
import obfuscated.Logger

class WinbackDeeplinkViewModel @ViewModelInject constructor(
    private val contractModel: ContractSummariesRepository,
    private val winBackModel: WinBackRepository,
    private val viewAndEventTracking: Tracking,
    private val stringHasher: StringHasher,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    sealed class NavigationEvent {
        object NoOp: NavigationEvent()
        data class NavigateToWinback(val arguments: Bundle): NavigationEvent()
    }

    private var subscriptions: Job? = null
    /**
     * Read once at construction. A missing entry throws as soon as the view model is created.
     */
    private val originalDeepLinkUri: Uri = savedStateHandle.get<Uri>("OriginalDeepLinkUri")!!
    val deepLinkEvents: LiveEvent<NavigationEvent> = LiveEvent()
    val loading = MutableLiveData(false)

    override fun onCleared() {
        super.onCleared()
        subscriptions?.cancel()
    }

    fun openDeepLink() {

        Logger.debug("Attempting to open winback deep link")
        // Cancelling the earlier job stops a previous run from posting an event after this one
        // starts.
        subscriptions?.cancel()

        // Either parameter may be null. A null contractId matches only a contract whose id is also
        // null.
        val hotline = originalDeepLinkUri.getQueryParameter("hotline")
        val contractId = originalDeepLinkUri.getQueryParameter("contractId")

        subscriptions = viewModelScope.launch {
            loading.value = true
            try {
                // The thrown exception lands in the catch below, so an empty list ends in
                // onOpenError just like a failed load.
                val contracts = contractModel.getContractSummaries(0).also {
                    // an empty contract list fails the stream
                    if (it.isEmpty()) {
                        throw NoSuchElementException()
                    }
                }
                // loading is reset on both the success and the error path before the result is
                // handed on.
                loading.value = false
                openWinBackDeepLink(contracts, contractId, hotline)
            } catch (e: Exception) {
                loading.value = false
                onOpenError(e)
            }
        }
    }

    private fun onOpenError(e: Throwable) {
        Logger.warn(e, "Error while opening winback deep link")
        // Errors that ErrorChecks reports as handled post nothing. Every other error posts NoOp,
        // so observers still receive an event.
        if(!ErrorChecks.isHandledError(e)) {
            deepLinkEvents.postValue(NavigationEvent.NoOp)
        }
    }

    private fun openWinBackDeepLink(contracts: List<ContractSummary>, contractId: String?, hotline: String?) {
        Logger.debug("Got contracts for opening winback deep link")
        // Picks the first contract whose id equals the contractId from the link.
        val matchingContract = contracts.firstOrNull { it.id == contractId }
        val endDate = matchingContract?.endDate

        if(matchingContract != null && matchingContract.isWinBackEligible()) {
            // The number is passed as area code and number joined with no separator, for example
            // "0151" and "1234567" give "01511234567".
            winBackModel.addToWinBackSet(
                matchingContract.msisdn!!.areaCode + matchingContract.msisdn.number
            )

            // The pattern puts the first and second values side by side with a non-breaking space
            // between them.
            WinBackArguments.create(
                matchingContract.msisdn.format("%1\$s\u00a0%2\$s"),
                endDate,
                hotline
            ).run {
                // postValue hands the event over for delivery on the main thread.
                deepLinkEvents.postValue(NavigationEvent.NavigateToWinback(this))
            }
        } else {
            deepLinkEvents.postValue(NavigationEvent.NoOp)
        }
    }

    companion object
}
