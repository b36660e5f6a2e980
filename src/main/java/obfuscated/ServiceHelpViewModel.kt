/*
 * Backs a service and help screen by building a list of support actions and a list of legal links.
 * The action list is then trimmed by survey availability and by remote config toggles, and all of
 * it is exposed as one combined UI state. Taps arrive through onActionClicked, which first checks
 * chat opening hours. It then opens a URL or custom tab, dials the hotline, raises the feedback
 * flag or navigates, and reports problems through notificationHandler. The four private flows are
 * the mutable state here, and every change to them reaches uiState.
 */
package obfuscated

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.R
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class ServiceHelpViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    customerRepository: CustomerRepository,
    val selectedContractRepository: ContractRepository,
    val remoteConfig: RemoteConfig,
    val resources: Resources,
    val clock: SystemClockWrapper,
    val survey: SurveyNavigator,
    val notificationHandler: NotificationHandler,
    val urlLauncher: UrlLauncher,
    val navController: NavController,
) : BaseViewModel() {

    /**
     * Entries are removed by equality against an Action's item, so removal depends on UrlItem
     * equality matching exactly.
     */
    private val urlItems = MutableStateFlow(listOf<UrlItem>())
    private val helpItems = MutableStateFlow(listOf<UrlItem>())
    private val isLoading = MutableStateFlow(false)
    private val showFeedback = MutableStateFlow(false)
    /**
     * A cold combined flow: each collector gets a new UiState whenever any of the four sources
     * emits.
     */
    val uiState = combine(urlItems, helpItems, isLoading, showFeedback) { items, help, loader, feedback ->
        UiState(items, help, loader, feedback)
    }

    init {
        viewModelScope.launch {
            isLoading.value = true

            // Sets the starting order of the actions; the later filters in init only remove
            // entries and never add or reorder them.
            urlItems.value = listOf(
                Action.CallHotline.item,
                Action.Chat.item,
                Action.Faq.item,
                Action.SupportForum.item,
                Action.Legal.item,
                Action.SecurityTips.item,
                Action.NetworkCoverage.item,
                Action.Feedback.item,
            )

            helpItems.value = listOf(
                UrlItem(titleRes = R.string.lib_oss_toolbar_title),
                UrlItem(titleRes = R.string.privacy_policy, urlRes = R.string.privacy_policy_base_url),
                UrlItem(titleRes = R.string.tos_agb, urlRes = R.string.agb_base_url),
                UrlItem(titleRes = R.string.cancellation_rights, urlRes = R.string.cancellation_rights_base_url),
                UrlItem(titleRes = R.string.share_accounting_policy, urlRes = R.string.share_accounting_policy_base_url),
                UrlItem(titleRes = R.string.service_credits, urlRes = R.string.service_credits_url),
                UrlItem(titleRes = R.string.service_data_processing_details_link, urlRes = R.string.service_data_processing_base_url),
            )

            isLoading.value = false
        }

        // Survey availability is observed for the life of the scope, but a false value only
        // removes Feedback; a later true does not bring it back.
        survey.isEnabled().collectIn(viewModelScope) { enabled ->
            if (!enabled) {
                urlItems.value = urlItems.value.filter { it != Action.Feedback.item }
            }
        }

        // Drop every action whose remote config toggle is switched off
        ServiceHelpConstants.REMOTE_CONFIG_ACTIONS.filter { it.config != null }.forEach { next ->
            val config = next.config ?: return@forEach
            try {
                // Reads the flow's current value once during init, so a toggle that changes later
                // has no effect on the list; e.g. Chat's config with key "talvovioHelpChat" and
                // default true keeps Chat unless the lookup yields false.
                if (!remoteConfig.getBooleanFlow(config.key, config.defaultValue).value) {
                    val itemToBeRemoved = next.item
                    urlItems.value = urlItems.value.filter { it != itemToBeRemoved }
                }
            } catch (ex: Throwable) {
                // A failing lookup is logged and the item stays in the list.
                AppLogger.e(ex, "Failed to retrieve remote config for key '%s'", config.key)
            }
        }
    }

    fun onActionClicked(context: Context, item: UrlItem, action: Action) {
        // Chat must pass an opening-hours gate; outside those hours a notice is shown and the
        // method returns before anything opens.
        if (action == Action.Chat) {
            // Chat is staffed Mon-Sat 8-22 and Sun 9-18, Berlin time
            val now = Instant.now(clock).atZone(ZoneId.of("Europe/Berlin"))
            // Day and hour come from the injected clock, converted to Berlin local time.
            val dayOfWeek = now.dayOfWeek

            if (dayOfWeek in listOf(DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY)) {
                // until excludes the end hour, so Saturday 21:59 gives hour 21 and passes, while
                // 22:00 gives 22 and is refused.
                if (now.hour !in 8 until 22) {
                    notificationHandler.show(R.string.service_chat_not_available, "service")
                    return
                }
            } else if (now.hour !in 9 until 18) {
                notificationHandler.show(R.string.service_chat_not_available, "service")
                return
            }
        }
        // Both URL branches read item.urlRes, so the clicked item must carry a URL resource; forum
        // and coverage open in a custom tab, FAQ and security tips through openUrl.
        if (action in listOf(Action.SupportForum, Action.NetworkCoverage)) {
            val link = resources.getString(item.urlRes)
            val title = resources.getString(item.titleRes)
            urlLauncher.openCustomTab(context, link, ResourceMessage(title, link.toKey()))
        } else if (action in listOf(Action.Faq, Action.SecurityTips)) {
            val title = resources.getString(item.titleRes)
            val link = resources.getString(item.urlRes)
            urlLauncher.openUrl(context, link, ResourceMessage(title, link.toKey()))
        } else if (action == Action.Chat) {
            val title = resources.getString(item.titleRes)
            // The chat link comes from remote config rather than from resources, and an empty
            // result shows the not-available notice instead of opening anything.
            val link = remoteConfig.getStringFlow("talvovioHelpChatUrl", default = "")
                .value

            if (link.isNotEmpty()) {
                urlLauncher.openUrl(context, link, ResourceMessage(title, link.toKey()))
            } else {
                notificationHandler.show(R.string.action_not_available, "service")
            }
        } else if (action == Action.CallHotline) {
            val hotlineNumber = resources.getString(R.string.hotline_number)
            // Dial failures come back through the callback and are mapped by exception type to a
            // specific message.
            PhoneCallHelper.dial(context, hotlineNumber) { error ->
                when (error) {
                    is ActivityNotFoundException -> {
                        notificationHandler.show(R.string.phone_call_no_dialer_app, "service")
                    }
                    is SecurityException -> {
                        notificationHandler.show(R.string.phone_call_missing_permission, "service")
                    }
                    else -> {
                        notificationHandler.show(R.string.phone_call_general_error, "service")
                    }
                }
            }
        } else if (action == Action.Feedback) {
            // Only sets the flag; nothing in this class resets it to false.
            showFeedback.value = true
        } else if (action == Action.Legal) {
            navController.navigate("legal")
        } else {
            // Reached only for an Action that none of the branches above matched.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Each action bundles its list entry with an optional remote config toggle, which the init
     * filter reads.
     */
    sealed class Action(
        val item: UrlItem,
        val config: NextActionRemoteConfig? = null,
    ) {
        data object Chat : Action(UrlItem(R.string.service_chat), NextActionRemoteConfig())
        data object CallHotline : Action(UrlItem(R.string.call_hotline_title))
        data object Faq : Action(UrlItem(R.string.service_faq, R.string.service_faq_url))
        data object SupportForum : Action(UrlItem(R.string.service_support_forum, R.string.service_support_forum_url))
        data object SecurityTips : Action(UrlItem(R.string.security_tips_title, R.string.service_security_tips_url))
        data object NetworkCoverage : Action(UrlItem(R.string.network_coverage_title, R.string.service_network_coverage_url))
        data object Feedback : Action(UrlItem(R.string.feedback_title))
        data object Legal : Action(UrlItem(R.string.service_legal))
    }

    /**
     * key and defaultValue are passed together to getBooleanFlow, with defaultValue as its
     * fallback.
     */
    data class NextActionRemoteConfig(
        val key: String = "talvovioHelpChat",
        val defaultValue: Boolean = true,
    )
}
