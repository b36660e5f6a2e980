/*
 * Keeps the current notification bar state in a state flow for the UI and clears it in response to
 * navigation. Every show method builds a state with an error or success icon and a talkback
 * prefix, then passes it to showNotification. showNotification resets the route flag and stamps
 * the time from the injected clock. The handler adds itself as a destination listener on
 * construction, so back stack changes arrive through merge and are checked in onBackStackChanged
 * against the notification currently held.
 */
package obfuscated

import androidx.compose.ui.graphics.Color
import de.talvovio.injection.ApplicationScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import java.time.Clock
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the notification currently shown to the user.
 *
 * On a back stack change the notification is cleared once the user has left the route it was
 * shown on and at least five seconds have passed since it was shown.
 */
@Singleton
@ApplicationScope
open class NotificationHandler @Inject constructor(
    val clock: Clock,
    navController: NavController
) : DestinationChangedListener {

    /**
     * Latches true once a back stack change lands on a route other than the notification's bound
     * screen. Only showNotification and clearNotification reset it, so going back to the bound
     * route does not undo it.
     */
    @Volatile
    var routeChanged = false

    /**
     * Time the current notification was shown. It is null when none is shown, and in that case no
     * navigation clears anything.
     */
    @Volatile
    var shownAt: ZonedDateTime? = null

    /**
     * Null means no notification is shown. The public notification property is the same flow typed
     * as read-only.
     */
    val mutableNotification: MutableStateFlow<NotificationBarState?> = MutableStateFlow(null)
    val notification: StateFlow<NotificationBarState?> = mutableNotification

    init {
        navController.destinationListeners.add(this)
    }

    fun clearNotification() {
        routeChanged = false
        shownAt = null
        mutableNotification.value = null
    }

    /**
     * The casts are unchecked, so a list holding another element type only fails later, inside
     * onBackStackChanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun merge(first: List<*>, second: List<*>, target: LinkedHashMap<*, *>) =
        onBackStackChanged(first as List<BackStackEntry>, second as List<BackStackEntry>, target as LinkedHashMap<String, BackStackEntry>)

    fun onBackStackChanged(
        oldStack: List<BackStackEntry>,
        newStack: List<BackStackEntry>,
        stackMap: LinkedHashMap<String, BackStackEntry>
    ) {
        // The top entry that is not an overlay counts as the current screen, so an overlay above
        // the bound screen does not count as leaving it. If the stack is empty or holds only
        // overlays, nothing happens.
        val currentRoute = newStack.lastOrNull {
            !it.isOverlay
        }?.route
        if (currentRoute != null) {
            mutableNotification.value?.let { value ->
                val route = value.boundToScreen
                // A notification with no bound screen never sets the flag, so navigation never
                // clears it.
                if (route != null && route != currentRoute) {
                    routeChanged = true
                }
                val shownAt = this.shownAt
                // Example: shown at t on route A, a move to B at t+3 s only sets the flag, and the
                // next change at t+6 s clears the notification. isAfter is strict, so exactly five
                // seconds is not enough.
                if (routeChanged && shownAt != null && ZonedDateTime.now(clock).isAfter(shownAt.plusSeconds(5))) {
                    clearNotification()
                }
            }
        }
    }

    /**
     * The flag is reset so the new state does not inherit the previous route change. shownAt is
     * written after the value, so a back stack change in between still sees the old shownAt or
     * null.
     */
    fun showNotification(state: NotificationBarState) {
        routeChanged = false
        mutableNotification.value = state
        shownAt = ZonedDateTime.now(clock)
    }

    /**
     * A null route leaves the notification unbound, so only an explicit clear or a new
     * notification removes it.
     */
    fun showErrorNotification(messageRes: Int, route: String?) {
        showNotification(
            NotificationBarState(
                messageResId = messageRes,
                contentDescriptionPrefixResId = R.string.error_notification_talkback_explanation,
                iconId = R.drawable.ic_fair_warning_on_dark,
                // The on-dark icons carry their own colours.
                iconColor = Color.Unspecified,
                boundToScreen = route
            )
        )
    }

    /**
     * Takes free text in place of a string resource.
     */
    fun showErrorNotificationWithMessage(message: String, route: String?) {
        showNotification(
            NotificationBarState(
                message = message,
                contentDescriptionPrefixResId = R.string.error_notification_talkback_explanation,
                iconId = R.drawable.ic_fair_warning_on_dark,
                // The on-dark icons carry their own colours.
                iconColor = Color.Unspecified,
                boundToScreen = route
            )
        )
    }

    fun showSuccessNotification(messageRes: Int, route: String?) {
        showNotification(
            NotificationBarState(
                messageResId = messageRes,
                contentDescriptionPrefixResId = R.string.success_notification_talkback_explanation,
                iconId = R.drawable.ic_fair_success_on_dark,
                // The on-dark icons carry their own colours.
                iconColor = Color.Unspecified,
                boundToScreen = route
            )
        )
    }

    fun showSuccessNotificationWithMessage(message: String?, route: String?) {
        showNotification(
            NotificationBarState(
                message = message,
                contentDescriptionPrefixResId = R.string.success_notification_talkback_explanation,
                iconId = R.drawable.ic_fair_success_on_dark,
                // The on-dark icons carry their own colours.
                iconColor = Color.Unspecified,
                boundToScreen = route
            )
        )
    }

    companion object
}
