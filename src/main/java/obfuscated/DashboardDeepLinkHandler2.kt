/*
 * Handles dashboard deep links for the main activity: it first navigates to the ".." route with a
 * pop behavior bound to the nav controller, and then shows an error notification.
 */
package obfuscated

import android.net.Uri
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.MainActivity
import javax.inject.Inject

@DataClassAnnotation
class DashboardDeepLinkHandler @Inject constructor(
    private val notificationHandler: NotificationHandler
) : DeepLinkHandler("/dashboard", "dashboard") {

    override suspend fun handleForActivity(
        activity: MainActivity,
        action: DeeplinkAction.OpenView,
        uri: Uri,
        navController: AppNavController
    ) {
        navController.navigate(
            NavigationRequest(
                NavigationOrigin("deep_link"),
                RoutePath("..", null),
                PopBehavior(navController, 3)
            ),
            NavigationOptions(null)
        )

        // This runs after navigate, so the message is the name of the last back stack entry as the
        // stack stands after that navigation.
        notificationHandler.showErrorNotification(
            title = R.string.web_auth_failed,
            message = navController.getCurrentStack().last().name
        )
    }
}
