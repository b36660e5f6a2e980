/*
 * Turns an incoming deep-link Uri into a launch of MainActivity or an external browser, choosing
 * the handling by the Uri's "action" query parameter. handleDeepLink is the only public entry
 * point. Results leave through the events stream as StartActivity or Idle, except custom actions,
 * which run directly and then finish the activity. Every link that cannot be resolved goes through
 * handleUnsupportedDeepLinks, which waits on the app update state before showing the not-supported
 * screen. In-app routes are packed into the MainActivity intent as a ResolvedDeepLink, which holds
 * a NavPath of destination segments and an optional tab.
 */
package de.talvovio.meincongstar.features.deeplink

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.talvovio.libs.navigation.NavPath
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.core.ui.dialogs.update.AppUpdateHelper
import de.talvovio.meincongstar.core.ui.dialogs.update.AppUpdateHelper.UpdateState
import de.talvovio.meincongstar.core.util.DynamicLinkResolver
import de.talvovio.meincongstar.core.util.deeplink.DeepLink

import java.util.Locale

import javax.inject.Inject

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import obfuscated.AppDispatchers
import obfuscated.CustomActionMapper
import obfuscated.DarkThemeCheck
import obfuscated.DeepLinkModel
import obfuscated.DeepLinkTarget
import obfuscated.ExternalTarget
import obfuscated.ExternalUrlOpener
import obfuscated.IgnoredTarget
import obfuscated.PathSegment
import obfuscated.PlainTarget
import obfuscated.ResolvedDeepLink
import com.hadilq.liveevent.LiveEvent
import obfuscated.UniversalLinkMapper
import obfuscated.UnsupportedTarget

/**
 * Besides events, the class holds no state of its own. Update observations started for unresolved
 * links are launched in viewModelScope, so they end when the ViewModel is cleared.
 */
@Suppress("TooManyFunctions", "MaxLineLength")
internal class DeepLinkViewModel @Inject constructor(
    private val deepLinkModel: DeepLinkModel,
    private val externalUrls: ExternalUrlOpener,
    private val resources: Resources,
    tracking: Tracking,
    private val dynamicLinkResolver: DynamicLinkResolver,
    private val appUpdateHelper: AppUpdateHelper,
    private val universalLinkMapper: UniversalLinkMapper,
    private val systemDataStore: SystemDataStore,
    private val customActionMapper: CustomActionMapper
) : ViewModel() {

    /**
     * LiveEvent delivers each posted value to its observers once rather than replaying it, so a
     * StartActivity is not fired again when an observer re-subscribes.
     */
    val events = LiveEvent<Event>()

    /**
     * Events emitted while handling a deep link
     */
    sealed class Event {
        // Idle is emitted only after an external-browser StartActivity.
        object Idle : Event()
        data class StartActivity(val intent: Intent) : Event()
        class ShowToast : Event() {
            override fun toString(): String {
                return "ShowToast(message=null)"
            }

            override fun hashCode(): Int {
                throw NullPointerException()
            }

            /**
             * ShowToast has no fields, so any two ShowToast instances compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowToast) return false
                return true
            }
        }
    }

    /**
     * Create an intent to show user an error message when some unknown deep link have been clicked.
     */
    private fun createUnsupportedIntent(activity: Activity): Intent {
        // NEW_TASK together with CLEAR_TASK replaces the task's activities with a single
        // MainActivity, so Back does not return to the activity that received the link.
        return Intent()
            .putExtra("DEEP_LINK_NOT_SUPPORTED", true)
            .setComponent(ComponentName(activity, MainActivity::class.java))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }

    /**
     * Handles deep links that could not be resolved: shows the not-supported screen
     * when the update state is unsupported or the update check fails.
     */
    private fun handleUnsupportedDeepLinks(activity: Activity) {
        // launchIn starts the collection in viewModelScope, so this call returns at once and the
        // decision arrives later as an event. Each call starts a new collection.
        appUpdateHelper.observeUpdates(activity, viewModelScope)
            .flowOn(AppDispatchers.background)
            .onEach {
                // Every emission is checked, so if the flow emits Unsupported more than once, the
                // not-supported intent is posted each time.
                if (it == UpdateState.Unsupported) {
                    events.post(Event.StartActivity(createUnsupportedIntent(activity)))
                }
            }
            .catch {
                // catch sits downstream of onEach, so an exception from the update check or from
                // posting in onEach falls back to the same screen as Unsupported.
                events.post(Event.StartActivity(createUnsupportedIntent(activity)))
            }
            .launchIn(viewModelScope)
    }

    private fun openExternalUrl(activity: Activity, uri: Uri) {
        // The target is handed to ExternalUrlOpener as a string, and that class builds the intent.
        val intent = externalUrls.createIntent(activity, uri.toString())
        events.post(Event.StartActivity(intent))
        // Idle follows immediately, so after this call the last value held by events is Idle, not
        // the StartActivity.
        events.post(Event.Idle)
    }

    /**
     * Dispatches the deep link by its "action" query parameter.
     */
    fun handleDeepLink(uri: Uri, activity: AppCompatActivity) {
        // The branches are tested in order. String?.equals with ignoreCase returns false when the
        // receiver is null, so a Uri without an action parameter falls through to else.
        when {
            uri.getQueryParameter("action")
                .equals("openView", ignoreCase = true) -> {
                val type = uri.getQueryParameter("type")
                // The type is upper-cased with Locale.US and compared to the DeepLink constant
                // names, so type=profile would match a constant named PROFILE. A missing or
                // unknown type leaves deeplink null.
                val deeplink = type?.let { t ->
                    DeepLink.values().firstOrNull { it.name == t.uppercase(Locale.US) }
                }
                if (deeplink != null) {
                    // Targets are looked up by the position of the deep link in DeepLink
                    val navigationEnvironment: DeepLinkTarget = when (deeplink.ordinal) {
                        0 -> DeepLinkTarget(
                            "/activate_sim_card",
                            "more"
                        )

                        1 -> DeepLinkTarget(
                            "/activate_sim_card",
                            "default_stack"
                        )

                        2 -> DeepLinkTarget(
                            "/profile",
                            "profile"
                        )

                        3, 5 -> DeepLinkTarget(
                            "/contract/topup_deeplink",
                            "contract"
                        )

                        4 -> DeepLinkTarget(
                            "/profile/change_password",
                            "profile"
                        )

                        6 -> DeepLinkTarget(
                            "/dashboard/data_consumption_detail",
                            "dashboard"
                        )

                        7 -> DeepLinkTarget(
                            "/dashboard/consumption_sms_detail",
                            "dashboard"
                        )

                        8 -> DeepLinkTarget(
                            "/dashboard/consumption_telephony_detail",
                            "dashboard"
                        )

                        9 -> DeepLinkTarget(
                            "/contract",
                            "contract"
                        )

                        10 -> DeepLinkTarget(
                            "/contracts",
                            "dashboard"
                        )

                        11 -> DeepLinkTarget(
                            "/profile",
                            "profile"
                        )

                        12 -> DeepLinkTarget(
                            "/configure_data_consumption_widget",
                            "default_stack"
                        )

                        13, 14 -> DeepLinkTarget(
                            "/contract/data_passes",
                            "contract"
                        )

                        15 -> DeepLinkTarget(
                            "/contract/contract_link",
                            "contract"
                        )

                        16 -> DeepLinkTarget(
                            "/contract/topup_deeplink",
                            "contract"
                        )

                        17 -> DeepLinkTarget(
                            "/contract/bills",
                            "contract"
                        )

                        18 -> DeepLinkTarget(
                            "/service/legal",
                            "more"
                        )

                        19 -> DeepLinkTarget(
                            "/profile/legi_pin",
                            "profile"
                        )

                        // PlainTarget, UnsupportedTarget, ExternalTarget and IgnoredTarget are
                        // assigned as DeepLinkTarget, so they pass through the same NavPath,
                        // resolvePath and addExtras steps below as path-based targets.
                        20 -> PlainTarget()
                        21 -> DeepLinkTarget(
                            "/contract",
                            "contract"
                        )

                        22 -> DeepLinkTarget(
                            "/profile",
                            "profile"
                        )

                        23, 24 -> UnsupportedTarget()
                        25 -> ExternalTarget()
                        26 -> DeepLinkTarget(
                            "/contracts/order_status_web_screen",
                            "dashboard"
                        )

                        27 -> DeepLinkTarget(
                            "/dashboard",
                            "dashboard"
                        )

                        28 -> DeepLinkTarget(
                            "/contract/sim_card_overview_list",
                            "contract"
                        )

                        29 -> DeepLinkTarget(
                            "/postbox_list",
                            "more"
                        )

                        30 -> DeepLinkTarget(
                            "/settings",
                            "more"
                        )

                        31 -> DeepLinkTarget(
                            "/service/legal/privacy",
                            "more"
                        )

                        32, 33 -> IgnoredTarget()
                        34 -> DeepLinkTarget(
                            "/contract/contract_link",
                            "contract"
                        )

                        35 -> DeepLinkTarget(
                            "/profile",
                            "profile"
                        )

                        36 -> DeepLinkTarget(
                            "/start_recommendation",
                            "more"
                        )

                        37 -> DeepLinkTarget(
                            "/login/reset_password_step_1",
                            "default_stack"
                        )

                        38 -> DeepLinkTarget(
                            "/dashboard/router_setup",
                            "dashboard"
                        )

                        39 -> DeepLinkTarget(
                            "/service",
                            "more"
                        )

                        40 -> DeepLinkTarget(
                            "/contract/topup_deeplink",
                            "contract"
                        )

                        41 -> DeepLinkTarget(
                            "/dashboard/winback_deeplink",
                            "dashboard"
                        )

                        42 -> DeepLinkTarget(
                            "/profile",
                            "profile"
                        )

                        else -> throw NoWhenBranchMatchedException()
                    }

                    val mainIntent = Intent(activity, MainActivity::class.java)
                    // OriginalDeepLinkUri and DeepLink give the destination both the raw Uri and
                    // the constant that matched.
                    val deeplinkArguments = Bundle().apply {
                        putParcelable("OriginalDeepLinkUri", uri)
                        putSerializable("DeepLink", deeplink)
                    }
                    // The path is split on "/" and empty pieces are dropped. "/contract/bills"
                    // therefore becomes segment contract with an empty Bundle, then bills with
                    // deeplinkArguments.
                    val navPath = NavPath(
                        navigationEnvironment.path
                            .split("/")
                            .filter { it.isNotEmpty() }
                            .mapIndexed { index, segment ->
                                PathSegment(
                                    args = when (index) {
                                        // The split is recomputed to find the last index. With one
                                        // segment, such as "/profile", index 0 is also the last,
                                        // so that segment carries the arguments.
                                        navigationEnvironment.path.split("/").filter { it.isNotEmpty() }.lastIndex -> deeplinkArguments
                                        else -> Bundle()
                                    },
                                    destination = segment
                                )
                            },
                        isPathFullyResolved = true
                    )

                    // resolvePath receives the Uri, the constant and the default NavPath. Its
                    // result, not navPath, is what goes into the intent.
                    val effectivePath = navigationEnvironment.resolvePath(uri, deeplink, navPath)

                    // The extras are written after the NavPath is built and before the intent is
                    // posted.
                    navigationEnvironment.addExtras(uri, deeplinkArguments)

                    // Only the ResolvedDeepLink extra carries the route. This intent gets no
                    // flags, unlike the not-supported intent.
                    mainIntent.putExtra(
                        "ResolvedDeepLink",
                        ResolvedDeepLink(
                            navPath = effectivePath,
                            tab = navigationEnvironment.tab
                        )
                    )

                    events.post(
                        Event.StartActivity(mainIntent)
                    )
                } else {
                    // A missing or unknown type ends up here.
                    handleUnsupportedDeepLinks(activity)
                }
            }
            uri.getQueryParameter("action")
                .equals("openBrowser", ignoreCase = true) -> {
                val target = uri.getQueryParameter("target")
                val webToken = uri.getQueryParameter("webtoken")
                when {
                    target != null -> {
                        // 1. Should it be opened via internet browser?
                        val targetWhiteList = resources.getStringArray(R.array.target_host_whitelist)
                        // The host is null when the target has none, for example a relative
                        // string, and a null host makes matchFound false.
                        val targetHost = Uri.parse(target).host
                        val matchFound = targetHost != null && targetWhiteList.any { whiteListEntry ->
                            val regex = "(.*\\.)?${Regex.escape(whiteListEntry)}".toRegex()
                            return@any regex.matches(targetHost)
                        }
                        // 2. but check if it should be opened in the app
                        if (matchFound) {
                            // The in-app browser is used only when webtoken equals "true"
                            // (ignoring case) and DarkThemeCheck.isEnabled() returns true.
                            // Otherwise a whitelisted target opens externally.
                            if (webToken.equals("true", true) && DarkThemeCheck.isEnabled()) {
                                val mainIntent =
                                    Intent(activity, MainActivity::class.java)
                                val deeplinkArguments = Bundle().apply {
                                    putSerializable("UniversalLink", target)
                                }

                                // The route always ends at deep_link_browser, with the target
                                // under UniversalLink. The first segment is contracts when
                                // customerId() is "-1", and dashboard for any other value.
                                val navPath = NavPath(
                                    when (systemDataStore.customerId()) {
                                        "-1" -> listOf(
                                            PathSegment(
                                                destination = "contracts"
                                            ),
                                            PathSegment(
                                                destination = "deep_link_browser",
                                                args = deeplinkArguments
                                            )
                                        )

                                        else -> listOf(
                                            PathSegment(
                                                destination = "dashboard"
                                            ),
                                            PathSegment(
                                                destination = "deep_link_browser",
                                                args = deeplinkArguments
                                            )
                                        )
                                    },
                                    isPathFullyResolved = true
                                )

                                // tab is null here, unlike in the openView branch, which takes the
                                // tab from its target.
                                mainIntent.putExtra(
                                    "ResolvedDeepLink",
                                    ResolvedDeepLink(
                                        navPath = navPath,
                                        tab = null
                                    )
                                )

                                events.post(Event.StartActivity(mainIntent))
                            } else {
                                openExternalUrl(activity, Uri.parse(target))
                            }
                        } else {
                            // A host that is not on the whitelist and a missing target are both
                            // treated like an unknown link.
                            handleUnsupportedDeepLinks(activity)
                        }
                    }
                    else -> {
                        handleUnsupportedDeepLinks(activity)
                    }
                }
            }
            // The null-safe call with == true means a missing action does not match, just as in
            // the branches above.
            uri.getQueryParameter("action")?.equals("customaction", true) == true -> {
                // The first action whose type equals the type parameter exactly (case-sensitive)
                // is used. A missing type matches only an action whose type is null, if one
                // exists.
                val customAction = customActionMapper.actions
                    .firstOrNull { it.type == uri.getQueryParameter("type") }
                if (customAction != null) {
                    customAction.execute(uri, activity)
                    // finish() is called right after execute returns, and nothing is posted to
                    // events on this path.
                    activity.finish()
                } else {
                    handleUnsupportedDeepLinks(activity)
                }
            }
            else -> {
                // Any other action value, including none, goes through the update check.
                handleUnsupportedDeepLinks(activity)
            }
        }
    }
}
