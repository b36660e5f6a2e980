/*
 * Prepares an external link for the current contract, either contract prolongation or device
 * purchase, chosen by the deep link held in the saved state. openContractLink takes the first
 * contract emission, picks the matching URL from its links, and exchanges it for a redirect URL
 * through the token generator. It then builds a link intent with the localized title. Results
 * reach the screen as one-shot UiEvents, and loading carries progress.
 */
package de.talvovio.meincongstar.features.mydata

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import androidx.lifecycle.MutableLiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.deeplink.DeepLink
import de.talvovio.meincongstar.shared.domain.Links
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.util.WebTokenGenerator
import de.talvovio.meincongstar.shared.util.addToComposite
import de.talvovio.meincongstar.shared.util.updateProgressOnObservable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ContractLinkViewModel
@ViewModelInject constructor(
    private val contractModel: ContractModel,
    private val webTokenGenerator: WebTokenGenerator,
    private val externalUrls: ExternalUrls,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Both saved-state keys must be present, because the !! throws while the view model is being
    // built.
    private val deepLink: DeepLink = savedStateHandle.get<DeepLink>("DeepLink")!!
    private val originalDeepLinkUri: Uri =
        savedStateHandle.get<Uri>("OriginalDeepLinkUri")!!

    // Only PROLONG_CONTRACT and DEVICE_PURCHASE are accepted; any other deep link fails
    // construction, so ContractTermination is never chosen here even though selectUrl and
    // getTitleRes handle it.
    private val linkDescriptor = when (deepLink) {
        DeepLink.PROLONG_CONTRACT -> LinkDescriptor.ContractProlongation
        DeepLink.DEVICE_PURCHASE -> LinkDescriptor.DevicePurchase
        else -> throw IllegalArgumentException(
            "Deep link $originalDeepLinkUri should not have been handled by ${ContractLinkViewModel::class.java}"
        )
    }

    // LiveEvent hands each value out once, so a re-created view does not replay an old Idle and
    // navigate back again.
    val events = LiveEvent<UiEvent>()
    val loading = MutableLiveData(false)

    private val subscriptions = CompositeSubscription()

    override fun onCleared() = subscriptions.clear()

    fun openContractLink(activity: AppCompatActivity) {
        // Drops any earlier request, so repeated calls never leave two chains running.
        subscriptions.clear()

        // The title is resolved here, before subscribing, and then captured by the intent-building
        // step further down.
        val title = activity.getString(getTitleRes())
        contractModel.getCurrentContractObservable()
            .first()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // A contract whose links are null, or whose matching URL field is null, gives null
                // here and ends in the error branch below.
                val link = it.links?.let { links ->
                    selectUrl(links, linkDescriptor)
                }

                if (link == null) {
                    rx.Observable.error<Intent>(IllegalArgumentException("This contract link is not available for the given contract!"))
                } else {
                    webTokenGenerator.getRedirectUrlObservable(activity, link)
                        .map { redirectUrl ->
                            externalUrls.createLinkIntent(activity, redirectUrl, title)
                        }
                }
            }
            .updateProgressOnObservable(loading)
            .subscribe({
                events.setValue(UiEvent.Idle)
            }, { e ->
                when (linkDescriptor) {
                    LinkDescriptor.ContractProlongation -> events.setValue(UiEvent.ShowFailureMessage(R.string.prolong_contract_error_message))
                    LinkDescriptor.DevicePurchase -> events.setValue(UiEvent.ShowFailureMessage(R.string.device_purchase_error_message))
                    else -> {
                    }
                }
                // Idle is sent after the failure message, so the screen shows the toast and then
                // leaves.
                events.setValue(UiEvent.Idle)
            }).addToComposite(subscriptions)
    }

    private fun selectUrl(
        links: Links,
        linkDescriptor: LinkDescriptor
    ): String? {
        return when (linkDescriptor) {
            LinkDescriptor.ContractProlongation -> links.prolongationUrl
            LinkDescriptor.DevicePurchase -> links.devicePurchaseUrl
            LinkDescriptor.ContractTermination -> links.terminationUrl
        }
    }

    private fun getTitleRes() =
        when (linkDescriptor) {
            LinkDescriptor.ContractProlongation -> R.string.prolong_contract_title
            LinkDescriptor.DevicePurchase -> R.string.device_purchase_title
            LinkDescriptor.ContractTermination -> R.string.terminate_contract_title
        }

    enum class LinkDescriptor {
        ContractTermination,

        ContractProlongation,

        DevicePurchase
    }

    // Idle marks the end of an attempt, whatever the outcome.
    sealed class UiEvent {
        data class ShowFailureMessage(@StringRes val message: Int) : UiEvent()

        object Idle : UiEvent()
    }
}
