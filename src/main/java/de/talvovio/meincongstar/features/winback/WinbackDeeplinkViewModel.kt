package de.talvovio.meincongstar.features.winback

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import androidx.lifecycle.MutableLiveData
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.contracts.mars.ContractSummary
import de.talvovio.meincongstar.shared.tracking.Tracking
import de.talvovio.meincongstar.shared.util.ErrorChecks
import de.talvovio.meincongstar.shared.util.StringHasher
import de.talvovio.meincongstar.shared.util.addToComposite
import de.talvovio.meincongstar.shared.util.updateProgressOnObservable
import obfuscated.Logger
import rx.subscriptions.CompositeSubscription
import rx.android.schedulers.AndroidSchedulers

class WinbackDeeplinkViewModel @ViewModelInject constructor(
    private val contractModel: ContractModel,
    private val winBackModel: WinBackModel,
    private val viewAndEventTracking: Tracking,
    private val stringHasher: StringHasher,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    sealed class NavigationEvent {
        object NoOp: NavigationEvent()
        data class NavigateToWinback(val arguments: Bundle): NavigationEvent()
    }

    private val subscriptions = CompositeSubscription()
    /**
     * The screen cannot start without the original deep link; a missing entry throws while the
     * view model is built.
     */
    private val originalDeepLinkUri: Uri = savedStateHandle.e("OriginalDeepLinkUri")!!
    val deepLinkEvents: LiveEvent<NavigationEvent> = LiveEvent()
    val loading = MutableLiveData(false)

    override fun onCleared() {
        super.onCleared()
        subscriptions.b()
    }

    fun openDeepLink() {

        Logger.tree.debug("Attempting to open winback deep link")
        // Drops any earlier open attempt so two loads never post navigation events at once.
        subscriptions.b()

        val hotline = originalDeepLinkUri.getQueryParameter("hotline")
        val contractId = originalDeepLinkUri.getQueryParameter("contractId")

        // A max age of zero for this call.
        contractModel
            .updateDataAllowCache(0)
            .F(AndroidSchedulers.mainThread())
            .w()
            .updateProgressOnObservable(loading)
            .D {
                // an empty contract list fails the stream
                if (it.isEmpty()) {
                    throw NoSuchElementException()
                }
                it
            }
            .Y(
                {
                    openWinBackDeepLink(it, contractId, hotline)
                },
                {
                    onOpenError(it)
                }
            )
            .addToComposite(this@WinbackDeeplinkViewModel.subscriptions)
    }

    /**
     * Errors already handled elsewhere post nothing; any other error posts NoOp so the caller
     * still gets an event.
     */
    private fun onOpenError(e: Throwable) {
        Logger.tree.warn(e, "Error while opening winback deep link")
        if(!ErrorChecks.isHandledError(e)) {
            deepLinkEvents.post(NavigationEvent.NoOp)
        }
    }

    private fun openWinBackDeepLink(contracts: List<ContractSummary>, contractId: String?, hotline: String?) {
        Logger.tree.debug("Got contracts for opening winback deep link")
        // A missing or unmatched contractId gives no contract, which leads to NoOp.
        val matchingContract = contracts.firstOrNull { it.id == contractId }
        val activationDate = matchingContract?.activationDate

        if(matchingContract != null && matchingContract.isWinBackEligible()) {
            // The number is stored as area code plus number with no formatting, so isInWinBack
            // must be given the same unformatted form to match.
            winBackModel.addToWinBackSet(
                matchingContract.msisdn!!.areaCode + matchingContract.msisdn.number
            )

            WinBackArguments.create(
                matchingContract.msisdn.toFormattedPhoneNumberString(),
                activationDate,
                hotline
            ).run {
                deepLinkEvents.post(NavigationEvent.NavigateToWinback(this))
            }
        } else {
            deepLinkEvents.post(NavigationEvent.NoOp)
        }
    }

    companion object
}
