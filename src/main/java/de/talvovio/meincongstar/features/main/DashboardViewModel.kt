/*
 * Backs the dashboard screen by turning the selected-contract flow into LiveData flags for which
 * buttons to show, and by posting one-shot Event values that the screen observes. emitPendingState
 * picks at most one startup prompt, in a fixed priority order. Win-back data is fetched on
 * viewModelScope. loadWinBackStatus compares the offer's number with the current contract's number
 * and posts OfferNewContract. openWinBackOffer records the offer's number as seen and starts the
 * win-back screen. Click handlers log a tracking event first, then post an event or start an
 * activity.
 */
package de.talvovio.meincongstar.features.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.map
import de.talvovio.meincongstar.R
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.domain.ContingentType
import de.talvovio.meincongstar.features.connectiondata.ConnectionDataActivity
import de.talvovio.meincongstar.shared.network.buildHeader
import kotlinx.coroutines.launch
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.features.main.DashboardViewModel.Event.OfferNewContract
import de.talvovio.meincongstar.features.main.DashboardViewModel.Event.RatingEvent
import de.talvovio.meincongstar.features.main.DashboardViewModel.Event.ShowMixerEvent
import de.talvovio.meincongstar.features.main.DashboardViewModel.Event.ShowTopUpEvent
import de.talvovio.meincongstar.features.main.DashboardViewModel.Event.SystemMessageEvent
import de.talvovio.meincongstar.features.main.DashboardViewModel.Event.WhatsNewEvent
import de.talvovio.meincongstar.features.winback.WinBackActivity
import de.talvovio.meincongstar.core.models.winback.WinBackRepository
import obfuscated.ContractDetails
import de.talvovio.meincongstar.shared.domain.MSISDN
import obfuscated.WinBackInfo
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.ActivityLookup
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.util.RequestPermissionsUtil
import rating.ProposeRatingModel
import de.talvovio.meincongstar.shared.model.Resource
import timber.log.Timber
import de.talvovio.meincongstar.core.tracking.Tracking
import kotlin.Pair
import whatsnew.WhatsNewModel

class DashboardViewModel @ViewModelInject internal constructor(
    contractModel: SelectedContractRepository,
    private val winBackModel: WinBackRepository,
    private val systemDataStore: SystemDataStore,
    private val proposeRatingModel: ProposeRatingModel,
    private val whatsNewModel: WhatsNewModel,
    private val externalUrls: ExternalUrls,
    private val viewAndEventTracking: Tracking,
    requestPermissionsUtil: RequestPermissionsUtil
) : ViewModel() {

    /**
     * Events are consumed by the screen. OfferNewContract carries whether the offer's number
     * matches the current contract and whether that number is already in the win-back seen set.
     */
    sealed class Event {
        object ShowMixerEvent : Event()
        object ShowTopUpEvent : Event()
        data class OfferNewContract(val offerNewContract: Boolean, val isOfferAlreadySeenByCustomer: Boolean) : Event()
        object RatingEvent : Event()
        object SystemMessageEvent : Event()
        object WhatsNewEvent : Event()
    }

    /**
     * Every post uses postValue, so it can be called from coroutines or any thread. Several posts
     * made before the main thread runs are delivered as only the last one.
     */
    val events = LiveEvent<Event>()

    /**
     * Its value is read synchronously in several methods. It stays null until the flow emits, so
     * those readers must cope with a missing contract.
     */
    private val contractLiveData = contractModel.observeContract().asLiveData()

    private val isSMSUSSDAvailable = contractLiveData.map { it?.contingents?.any { c -> c.type == ContingentType.SMS } ?: false }
    private val isTelephonyUSSDAvailable = contractLiveData.map { it?.contingents?.any { c -> c.type == ContingentType.TELEPHONY } ?: false }

    /**
     * A null contract or product yields false, so the mix view stays hidden until a flex contract
     * is loaded.
     */
    val showCurrentMix: LiveData<Boolean> = contractLiveData.map { it?.product?.flex ?: false }
    /**
     * True only for PRE_PAID. A null contract gives null, which is not PRE_PAID, so the button is
     * hidden.
     */
    val showPrepaidTopupButton: LiveData<Boolean> = contractLiveData.map { it?.product?.type == ProductType.PRE_PAID }
    val showConnectionDataButton: LiveData<Boolean> = contractLiveData.map { it?.connectionDataConfig != null }

    fun dismissSystemPrompt() {
        systemDataStore.showSystemPrompt = false
    }

    fun rateOnPlayStore(context: Context) {
        externalUrls.openInBrowser(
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

    fun emitPendingState() {
        // Comparing with true means both false and null skip the system message.
        if (systemDataStore.showSystemPrompt == true) {
            events.postValue(SystemMessageEvent)
        } else {
            // Priority is system message, then what's-new, then rating, and each call posts at
            // most one event. markShown runs before posting, so what's-new is offered only once
            // even if the event is lost.
            if (whatsNewModel.shouldShow()) {
                whatsNewModel.markShown()
                events.postValue(WhatsNewEvent)
            } else if (proposeRatingModel.shouldProposeRating()) {
                events.postValue(RatingEvent)
            }
        }
    }

    fun dismissRatingProposal() {
        proposeRatingModel.dismiss()
    }

    fun openWinBackOffer(context: Activity) {
        // Any failure, whether fetching or starting the screen, is only logged, and no screen
        // opens.
        viewModelScope.launch {
            try {
                startWinBackScreen(context, Resource(winBackModel.getWinBack(buildHeader())))
            } catch (e: Exception) {
                Timber.e(e, "couldn't get winback data!")
            }
        }
    }

    fun triggerRatingProposal() {
        proposeRatingModel.propose()
    }

    fun loadWinBackStatus() {
        viewModelScope.launch {
            try {
                val winBack = Resource(winBackModel.getWinBack(buildHeader()))
                // Pairs the fresh win-back result with whatever contract snapshot is present right
                // now. That snapshot may be null if the contract has not loaded yet.
                handleWinBackData(Pair(winBack, contractLiveData.value))
            } catch (e: Exception) {
                handleWinBackError(e)
            }
        }
    }

    private fun handleWinBackData(winBackWithContract: Pair<Resource<WinBackInfo>?, ContractDetails?>) {
        // A null first element returns without posting anything.
        val winBack = winBackWithContract.first ?: return
        val winBackData = winBack.data

        // A wrapped error, missing data or no offer all collapse to OfferNewContract(false,
        // false), the same result the error path posts.
        if (winBack.error != null ||
            winBackData == null ||
            !winBackData.isOfferNewContract) {
            events.postValue(OfferNewContract(false, false))
            return
        }

        // If the offer's number cannot be normalized, nothing is posted at all.
        val offerReferringPhoneNumber = MSISDN.asUnformattedPhoneNumber(winBackData.number)
            ?: return

        // The seen set is filled by startWinBackScreen, so this turns true after the customer has
        // opened the offer once for this number.
        val isOfferAlreadySeenByCustomer = winBackModel.isInWinBackSet(
            offerReferringPhoneNumber
        )
        events.postValue(
            OfferNewContract(
                isSamePhoneNumber(winBackWithContract),
                isOfferAlreadySeenByCustomer
            )
        )
    }

    private fun handleWinBackError(e: Throwable) {
        events.postValue(OfferNewContract(false, false))
        Timber.w(e, "could not get winBack data!")
    }

    private fun isSamePhoneNumber(winBackWithContract: Pair<Resource<WinBackInfo>?, ContractDetails?>): Boolean {
        val winBack = winBackWithContract.first
        val contract = winBackWithContract.second
        if (winBack == null || contract == null) {
            return false
        }
        // Both numbers go through asUnformattedPhoneNumber, so formatting differences do not
        // matter. For example, a contract with no msisdn gives null. Because handleWinBackData
        // already required a normalizable offer number, that null never equals the offer number,
        // and the result is false.
        val contractMsisdn = contract.msisdn?.fullNumber()?.let(MSISDN::asUnformattedPhoneNumber)
        val winBackMsisdn =
            winBack.data?.number?.let(MSISDN::asUnformattedPhoneNumber)
        return contractMsisdn == winBackMsisdn
    }

    private fun startWinBackScreen(activity: Activity, winBack: Resource<WinBackInfo>) {
        var intent: Intent? = null
        val winBackData = winBack.data
        if (winBackData != null) {
            val winBackMsisdn = MSISDN.asUnformattedPhoneNumber(winBackData.number)
            if (winBackMsisdn != null) {
                // Rebuilds the end date as a threeten LocalDate through its epoch-day count, so
                // the calendar day is preserved. A null endDate stays null.
                val endDateRequested = winBackData.endDate?.let { org.threeten.bp.LocalDate.ofEpochDay(it.toEpochDay()) }
                val offerNewContractHotline = winBackData.offerNewContractHotline
                // Recorded before launching, so a later loadWinBackStatus reports the offer as
                // already seen.
                winBackModel.addToWinBackSet(winBackMsisdn)
                intent = WinBackActivity.createIntent(
                    activity,
                    winBackData.number,
                    endDateRequested,
                    offerNewContractHotline
                )
            }
        }
        // Without data or a normalizable number, the screen still opens, but without number, end
        // date or hotline extras.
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
            mapOf("szenario" to if (contract?.product?.type == ProductType.POST_PAID) "Postpaid" else "Prepaid", "typ" to "interner Appverweis", "ziel" to "Optionsmanagement - Mixer")
        )
        events.postValue(ShowMixerEvent)
    }

    fun onTopUpClicked() {
        val contract = contractLiveData.value
        viewAndEventTracking.trackEvent(
            "navigation",
            TrackingEventType.Action,
            "Startseiteneinsprung: Guthaben aufladen",
            mapOf("szenario" to if (contract?.product?.type == ProductType.POST_PAID) "Postpaid" else "Prepaid", "typ" to "interner Appverweis", "ziel" to "Guthaben aufladen - Übersicht")
        )
        events.postValue(ShowTopUpEvent)
    }

    fun onConnectionDataClicked(view: View) {
        // The tracking event is sent even when no activity is found and nothing opens.
        viewAndEventTracking.trackEvent("EVN", TrackingEventType.Action, "Verbindungsdaten anzeigen")
        // Resolves the hosting activity from the clicked view. A null result skips the navigation
        // silently.
        ActivityLookup.findActivity(view)?.let {
            it.startActivity(Intent(it, ConnectionDataActivity::class.java))
        }
    }
}
