package de.talvovio.meincongstar.features.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import datastore.SystemDataStore
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.map
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.connectiondata.ConnectionDataActivity
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.main.DashboardViewModel.Event.OfferNewContract
import de.talvovio.meincongstar.features.main.DashboardViewModel.Event.RatingEvent
import de.talvovio.meincongstar.features.main.DashboardViewModel.Event.ShowMixerEvent
import de.talvovio.meincongstar.features.main.DashboardViewModel.Event.ShowTopUpEvent
import de.talvovio.meincongstar.features.main.DashboardViewModel.Event.SystemMessageEvent
import de.talvovio.meincongstar.features.main.DashboardViewModel.Event.WhatsNewEvent
import de.talvovio.meincongstar.features.winback.WinBackActivity
import de.talvovio.meincongstar.features.winback.WinBackModel
import de.talvovio.meincongstar.shared.domain.Contract
import de.talvovio.meincongstar.shared.domain.MSISDN
import de.talvovio.meincongstar.shared.domain.WinBack
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.AndroidInjector
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.util.RequestPermissionsUtil
import de.talvovio.meincongstar.shared.util.addToComposite
import de.talvovio.meincongstar.shared.util.toRXLiveData
import rating.ProposeRatingModel
import resource.Resource
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import util.WinBackWithContract
import whatsnew.WhatsNewModel

class DashboardViewModel @ViewModelInject constructor(
    contractModel: ContractModel,
    private val customerModel: CustomerModel,
    private val winBackModel: WinBackModel,
    private val systemDataStore: SystemDataStore,
    private val proposeRatingModel: ProposeRatingModel,
    private val whatsNewModel: WhatsNewModel,
    private val externalUrls: ExternalUrls,
    private val viewAndEventTracking: ViewAndEventTracking,
    requestPermissionsUtil: RequestPermissionsUtil
) : ViewModel() {

    sealed class Event {
        object ShowMixerEvent : Event()
        object ShowTopUpEvent : Event()
        data class OfferNewContract(val offerNewContract: Boolean, val isOfferAlreadySeenByCustomer: Boolean) : Event()
        object RatingEvent : Event()
        object SystemMessageEvent : Event()
        object WhatsNewEvent : Event()
    }

    val events = LiveEvent<Event>()

    private val subscriptions = CompositeSubscription()

    private val contractLiveData = contractModel.getCurrentContract()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .toRXLiveData(true)

    /**
     * A null contract or missing contingents count as unavailable.
     */
    private val isSMSUSSDAvailable = contractLiveData.map { it?.limitedContingents?.sms ?: false }
    private val isTelephonyUSSDAvailable = contractLiveData.map { it?.limitedContingents?.telephony ?: false }

    /**
     * Each flag defaults to false while no contract is loaded yet.
     */
    val showCurrentMix: LiveData<Boolean> = contractLiveData.map { it?.product?.presentation?.isMixer ?: false }
    /**
     * Only prepaid contracts show the top-up button. A null contract maps to false.
     */
    val showPrepaidTopupButton: LiveData<Boolean> = contractLiveData.map { it?.type == ContractType.PRE_PAID }
    val showConnectionDataButton: LiveData<Boolean> = contractLiveData.map { it?.connectionDataConfig != null }

    fun dismissSystemPrompt() {
        systemDataStore.showSystemPrompt = false
    }

    fun rateOnPlayStore(context: Context) {
        externalUrls.openUrl(
            context,
            context.getString(R.string.playstore_url),
            context.getString(R.string.feedback_google_play_not_installed)
        )
        proposeRatingModel.markRated()
        viewAndEventTracking.trackEvent(
            "navigation",
            TrackingEventType.Action,
            "Linkverweis: Jetzt bewerten",
            mapOf("typ" to "externer App-Aufruf", "ziel" to context.getString(R.string.playstore_url))
        )
    }

    /**
     * Only one prompt is posted per call. The system message wins over what's new, which wins over
     * the rating proposal.
     */
    fun emitPendingState() {
        if (systemDataStore.showSystemPrompt == true) {
            events.post(SystemMessageEvent)
        } else {
            if (whatsNewModel.shouldShow()) {
                // Marked as shown before posting, so a later call posts the rating proposal or
                // nothing instead of showing it again.
                whatsNewModel.markShown()
                events.post(WhatsNewEvent)
            } else if (proposeRatingModel.shouldProposeRating()) {
                events.post(RatingEvent)
            }
        }
    }

    fun dismissRatingProposal() {
        proposeRatingModel.dismiss()
    }

    /**
     * first() takes a single emission and completes, so repeated clicks each open the screen at
     * most once per call.
     */
    fun openWinBackOffer(context: Activity) {
        winBackModel
            .getDataAsObservable()
            .first()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ startWinBackScreen(context, it) }) { e -> Timber.e(e, "couldn't get winback data!") }
            .addToComposite(subscriptions)
    }

    override fun onCleared() {
        super.onCleared()
        // Ends every pending winback stream so results are never delivered to a finished activity.
        subscriptions.clear()
    }

    fun triggerRatingProposal() {
        proposeRatingModel.propose()
    }

    fun loadWinBackStatus() {
        // combineLatest re-emits whenever either source changes, so an OfferNewContract event may
        // be posted many times per call. Each call adds another subscription until onCleared.
        Observable.combineLatest(
            winBackModel.getDataAsObservable(),
            customerModel.getCustomerObservable(),
            ::WinBackWithContract
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleWinBackData(it) }, { handleWinBackError(it) })
            .addToComposite(subscriptions)
    }

    /**
     * Emits nothing when the pair has no first element, so the screen keeps its previous offer
     * state instead of being reset to "no offer".
     */
    private fun handleWinBackData(winBackWithContract: WinBackWithContract<Resource<WinBack>, Contract>) {
        val winBack = winBackWithContract.first ?: return
        val winBackData = winBack.data

        // Any error, missing data, or a flag that is null or false is reported as no offer rather
        // than ignored, so observers always get a definite answer.
        if (winBack.error != null ||
            winBackData == null ||
            winBackData.isOfferNewContract != true) {
            events.post(OfferNewContract(false, false))
            return
        }

        // An unparseable winback phone number drops this emission silently, unlike the error and
        // missing-data cases above, which post a negative offer.
        val offerReferringPhoneNumber = MSISDN.asUnformattedPhoneNumber(winBackData.phoneNumber)
            ?: return

        val isOfferAlreadySeenByCustomer = winBackModel.isOfferAlreadySeenByCustomer(
            offerReferringPhoneNumber
        )
        events.post(
            OfferNewContract(
                isSamePhoneNumber(winBackWithContract),
                isOfferAlreadySeenByCustomer
            )
        )
    }

    /**
     * A failed stream is treated like a missing offer, so the UI can hide the offer instead of
     * waiting.
     */
    private fun handleWinBackError(e: Throwable) {
        events.post(OfferNewContract(false, false))
        Timber.w(e, "could not get winBack data!")
    }

    private fun isSamePhoneNumber(winBackWithContract: WinBackWithContract<Resource<WinBack>, Contract>): Boolean {
        val winBack = winBackWithContract.first
        val contract = winBackWithContract.second
        if (winBack == null || contract == null) {
            return false
        }
        // Both numbers are normalised before comparing. If both are missing or unparseable they
        // compare equal as null, so this returns true.
        val contractMsisdn = contract.phoneNumber?.let(MSISDN::asUnformattedPhoneNumber)
        val winBackMsisdn =
            winBack.data?.phoneNumber?.let(MSISDN::asUnformattedPhoneNumber)
        return contractMsisdn == winBackMsisdn
    }

    private fun startWinBackScreen(activity: Activity, winBack: Resource<WinBack>) {
        // Falls back to a bare WinBackActivity intent without extras whenever the data or its
        // number is missing, so the click always opens the screen.
        var intent: Intent? = null
        val winBackData = winBack.data
        if (winBackData != null) {
            val winBackMsisdn = MSISDN.asUnformattedPhoneNumber(winBackData.phoneNumber)
            if (winBackMsisdn != null) {
                val endDateRequested = winBackData.endDateRequested
                val offerNewContractHotline = winBackData.offerNewContractHotline
                // Marks the offer as seen before the screen starts, keyed by the normalised number
                // that isOfferAlreadySeenByCustomer later checks.
                winBackModel.markOfferAsSeen(winBackMsisdn)
                intent = WinBackActivity.createIntent(
                    activity,
                    winBackData.phoneNumber,
                    endDateRequested,
                    offerNewContractHotline
                )
            }
        }
        if (intent == null) {
            intent = Intent(activity, WinBackActivity::class.java)
        }
        activity.startActivity(intent)
    }

    fun onEditMixClicked() {
        val contract = contractLiveData.value
        viewAndEventTracking.trackEvent(
            "navigation",
            TrackingEventType.Action,
            "Startseiteneinsprung: Ihren Mix bearbeiten",
            mapOf("szenario" to if (contract?.type == ContractType.POST_PAID) "Postpaid" else "Prepaid", "typ" to "interner Appverweis", "ziel" to "Optionsmanagement - Mixer")
        )
        events.post(ShowMixerEvent)
    }

    fun onTopUpClicked() {
        val contract = contractLiveData.value
        viewAndEventTracking.trackEvent(
            "navigation",
            TrackingEventType.Action,
            "Startseiteneinsprung: Guthaben aufladen",
            mapOf("szenario" to if (contract?.type == ContractType.POST_PAID) "Postpaid" else "Prepaid", "typ" to "interner Appverweis", "ziel" to "Guthaben aufladen - Übersicht")
        )
        events.post(ShowTopUpEvent)
    }

    fun onConnectionDataClicked(view: View) {
        viewAndEventTracking.trackEvent("EVN", TrackingEventType.Action, "Verbindungsdaten anzeigen")
        // If no activity can be found for the view, the click is tracked but nothing opens.
        AndroidInjector.findActivity(view)?.let {
            it.startActivity(Intent(it, ConnectionDataActivity::class.java))
        }
    }
}
