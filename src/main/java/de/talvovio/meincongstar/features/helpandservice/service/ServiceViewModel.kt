/*
 * Runs the help-and-service screen: it builds the list of service entries, lets remote config
 * flags hide some of them, and turns taps into ServiceAction events or toasts. Taps come in
 * through selectUrlItem or selectRequestedUrlItem and are matched back to a registry action.
 * selectAction then filters them by chat opening hours and emits the result on actions. nextAction
 * mirrors actions into the older NextActionWrapper form. The remote config subscriptions live in
 * one CompositeSubscription, which is unsubscribed when the ViewModel is cleared.
 */
package de.talvovio.meincongstar.features.helpandservice.service

import android.app.Application
import android.content.res.Resources
import androidx.core.os.bundleOf
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.features.feedback.FeedbackType
import obfuscated.ExternalUrlOpener
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.helpandservice.UrlItem
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.ServiceAction.ServiceChatAction
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.ServiceAction.ServiceFeedbackAction
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.ServiceAction.ServiceHelpAction
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.ServiceAction.ServiceHotlineAction
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.ServiceAction.ServiceLegalAction
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.ServiceAction.ServiceSophieAction
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.ServiceAction.ServiceSupportForumAction
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.ServiceAction.ServiceWhatsAppAction
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import obfuscated.Customer
import de.talvovio.meincongstar.shared.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.shared.util.addToComposite
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import urlitems.UrlItemAdapter

class ServiceViewModel @ViewModelInject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val remoteConfig: RemoteConfig,
    private val resources: Resources,
    private val clock: Clock,
    private val app: Application,
    private val externalUrls: ExternalUrlOpener,
    private val navController: NavController,
    private val customerRepository: CustomerRepository
) : ViewModel(), UrlItemAdapter.Listener {

    // ViewState
    val urlItems = MutableLiveData<List<UrlItem>>(emptyList())

    // Actions
    val actions = LiveEvent<ServiceAction>()

    /** The older service activity's form of [actions]: the entry of each selected action. */
    val nextAction = MediatorLiveData<NextActionWrapper?>().apply {
        // The lookup is by title resource only, so an action whose title matches no wrapper entry
        // emits null.
        addSource(actions) { value = NextActionWrapper.fromTitleRes(it.urlItem.titleRes) }
    }

    /** The logged-in customer, whose name and address the recommendation link carries. */
    val customer: Customer? get() = customerRepository.observeCustomer().value

    // Events
    val toastMessage = LiveEvent<String>()

    val showHotline = MutableLiveData(true)

    // Subscriptions holder
    private val subscriptions = CompositeSubscription()

    /**
     * The full list is loaded before the flags are applied, so each remote config result can only
     * remove entries from an already populated list.
     */
    init {
        loadUrlItems()
        applyRemoteConfig()
    }

    private fun loadUrlItems() {
        urlItems.value = ServiceActionRegistry.all().map { it.urlItem }
    }

    /**
     * Only registry actions that carry a NextActionRemoteConfig are checked. Each one starts its
     * own request with its key and default value, for example "talvovioHelpChat" with true for
     * chat.
     */
    private fun applyRemoteConfig() {
        for (remoteConfigServiceAction in ServiceActionRegistry.all()
            .filter { it.remoteConfig != null }
        ) {
            remoteConfig.getBoolean(
                remoteConfigServiceAction.remoteConfig!!.key,
                remoteConfigServiceAction.remoteConfig!!.defaultValue
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // A true flag leaves the entry in place, and only false hides it. Results
                        // arrive on the main thread, which is what allows urlItems.value to be set
                        // here.
                        if (!it) removeFromList(remoteConfigServiceAction.urlItem)
                    },
                    {
                        // A failed lookup is only logged, so the entry stays visible.
                        Timber.e(
                            it,
                            "Failed to retrieve remote config for key '%s'",
                            remoteConfigServiceAction.remoteConfig!!.key
                        )
                    }).addToComposite(subscriptions)
        }
    }

    /**
     * The entry is removed by equality, so every equal UrlItem disappears. A null list stays null.
     */
    private fun removeFromList(item: UrlItem) {
        urlItems.value = urlItems.value?.filter { it != item }
    }

    /**
     * The tapped item is matched to an action by full UrlItem equality. An item with no matching
     * action is ignored.
     */
    override fun selectUrlItem(urlItem: UrlItem) {
        ServiceActionRegistry.all().find { it.urlItem == urlItem }?.let(::selectAction)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending remote config callbacks from editing urlItems after the screen is gone.
        subscriptions.unsubscribe()
    }

    /**
     * The chat action is checked against opening hours first. The chat, Sophie, help and forum
     * actions get their URL resolved before being emitted, while the remaining listed actions are
     * emitted unchanged. An action that matches no branch emits nothing.
     */
    fun selectAction(item: ServiceAction) {
        // Chat is not available at this time
        if (item == ServiceChatAction && !isServiceOpen()) {
            // A closed chat shows a toast and emits no action.
            toastMessage.value =
                resources.getString(R.string.service_chat_not_available)

        // Urls get fetched
        } else if (item == ServiceSophieAction || item == ServiceHelpAction || item == ServiceSupportForumAction || item == ServiceChatAction) {
            // The actions are singleton objects, so this url is written onto shared state that
            // outlasts this ViewModel. It is set before emitting so that observers can read it
            // from the event.
            item.url = resources.getString(item.urlItem.urlRes)
            actions.value = item
        } else if (
            item is ServiceHotlineAction ||
            item == ServiceChatAction ||
            item == ServiceFeedbackAction ||
            item == ServiceLegalAction ||
            item == ServiceWhatsAppAction
        ) {
            actions.value = item
        }
    }

    /**
     * The feedback dialog's rows stand in FeedbackType's order: a problem or an idea opens the
     * feedback form, a rating the store page.
     */
    fun onFeedbackRecipientSelected(feedbackIndex: Int) {
        // The dialog index is used as a FeedbackType ordinal. An index outside 0 until
        // values().size throws ArrayIndexOutOfBoundsException.
        when (val type = FeedbackType.values()[feedbackIndex]) {
            FeedbackType.PROBLEM, FeedbackType.IDEA ->
                navController.navigate("feedback", bundleOf("intent_extra_feedback_type" to type.ordinal))
            // A rating opens the store URL through the external opener instead of in-app
            // navigation.
            FeedbackType.RATING -> externalUrls.open(app, resources.getString(R.string.playstore_url), null)
        }
    }

    /**
     * Opening hours are checked against the Berlin wall-clock time of the injected clock, using
     * whole hours only. Monday to Saturday, 08:00 to 21:59 counts as open; for example, Saturday
     * 21:59 is open. On Sunday, 09:00 to 17:59 counts as open, so Sunday 18:00 fails hour < 18 and
     * is closed.
     */
    fun isServiceOpen(): Boolean {
        val time = Instant.now(clock).atZone(ZoneId.of("Europe/Berlin"))
        val week = time.dayOfWeek
        if (week in setOf(
                DayOfWeek.MONDAY,
                DayOfWeek.TUESDAY,
                DayOfWeek.WEDNESDAY,
                DayOfWeek.THURSDAY,
                DayOfWeek.FRIDAY,
                DayOfWeek.SATURDAY
            )
        ) {
            return 8 <= time.hour && time.hour < 22
        } else {
            return 9 <= time.hour && time.hour < 18
        }
    }

    /**
     * Does nothing when the saved state has no UrlItem under this key. The match is by title
     * resource only, so a requested item with a different URL resource still finds its action.
     */
    fun selectRequestedUrlItem() {
        savedStateHandle.get<UrlItem>("EXTRA SHOW URL ITEM")?.let { urlItem ->
            ServiceActionRegistry.all().find { it.urlItem.titleRes == urlItem.titleRes }
                ?.let(::selectAction)
        }
    }

    /**
     * One object per service entry. url is mutable and starts as null until selectAction fills it
     * in for the URL-backed actions.
     */
    sealed class ServiceAction(
        val urlItem: UrlItem,
        val remoteConfig: NextActionRemoteConfig? = null,
        var url: String? = null
    ) {

        object ServiceHotlineAction :
            ServiceAction(UrlItem(R.string.call_hotline_title))

        object ServiceFeedbackAction :
            ServiceAction(UrlItem(R.string.feedback_title))

        object ServiceSophieAction :
            ServiceAction(
                UrlItem(R.string.service_sophie, R.string.service_sophie_url)
            )

        object ServiceHelpAction :
            ServiceAction(
                UrlItem(R.string.service_help, R.string.service_help_url)
            )

        object ServiceLegalAction :
            ServiceAction(UrlItem(R.string.service_legal))

        object ServiceSupportForumAction :
            ServiceAction(
                UrlItem(R.string.service_support_forum, R.string.service_support_forum_url)
            )

        /**
         * Chat is shown unless the "talvovioHelpChat" flag comes back false. The default passed
         * along with the key is true.
         */
        object ServiceChatAction :
            ServiceAction(
                UrlItem(R.string.service_chat, R.string.service_chat_url),
                NextActionRemoteConfig("talvovioHelpChat", true)
            )

        /**
         * The WhatsApp entry is hidden unless "showWhatsAppHotline" comes back true. The default
         * passed along with the key is false.
         */
        object ServiceWhatsAppAction :
            ServiceAction(
                UrlItem(R.string.whatsapp_title),
                NextActionRemoteConfig("showWhatsAppHotline", false)
            )
    }

    /** What the older service activity does for an entry. */
    enum class NextAction {
        CALL_HOTLINE,
        START_WHATSAPP_CLIENT,
        NAVIGATE_TO_URL,
        NAVIGATE_TO_URL_EXTERNALLY,
        SHOW_FEEDBACK,
        NAVIGATE_TO_LEGAL
    }

    /** The older service activity's entries: each action's row and what a tap on it does. */
    enum class NextActionWrapper(val urlItem: UrlItem, val nextAction: NextAction) {
        HOTLINE(ServiceHotlineAction.urlItem, NextAction.CALL_HOTLINE),
        HELP(ServiceHelpAction.urlItem, NextAction.NAVIGATE_TO_URL),
        ASK_SOPHIE(ServiceSophieAction.urlItem, NextAction.NAVIGATE_TO_URL),
        CHAT(ServiceChatAction.urlItem, NextAction.NAVIGATE_TO_URL_EXTERNALLY),
        WHATSAPP(ServiceWhatsAppAction.urlItem, NextAction.START_WHATSAPP_CLIENT),
        SUPPORT_FORUM(ServiceSupportForumAction.urlItem, NextAction.NAVIGATE_TO_URL),
        FEEDBACK(ServiceFeedbackAction.urlItem, NextAction.SHOW_FEEDBACK),
        /**
         * RECOMMEND builds its own UrlItem because it has no ServiceAction to borrow one from.
         */
        RECOMMEND(UrlItem(R.string.service_recommend, R.string.service_recommend_url), NextAction.NAVIGATE_TO_URL),
        LEGAL(ServiceLegalAction.urlItem, NextAction.NAVIGATE_TO_LEGAL);

        companion object {
            /**
             * The first entry whose title resource matches is returned. When nothing matches, the
             * result is null.
             */
            fun fromTitleRes(titleRes: Int): NextActionWrapper? = values().firstOrNull { it.urlItem.titleRes == titleRes }
        }
    }

    /**
     * Pairs a remote config flag key with the default value that is passed with it in
     * applyRemoteConfig.
     */
    data class NextActionRemoteConfig(
        val key: String,
        val defaultValue: Boolean
    )
}
