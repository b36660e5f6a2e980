/*
 * Opens a deep link by turning path into an absolute navigation path and navigating to it on top
 * of a fixed stack. handleForActivity builds a bundle with the Uri, the link type and all query
 * parameters, then gets the destination from resolveRoute on the default dispatcher. The back
 * stack always begins at the dashboard and, for any other screenName, continues in that screen's
 * stack. resolveRoute splits path into segments, and appendContractsScreen may add a
 * contract-selection screen; every step is open to override.
 */
package obfuscated

import android.net.Uri
import android.os.Bundle
import de.talvovio.libs.navigation.NavPath
import de.talvovio.libs.navigation.Segment
import de.talvovio.meincongstar.core.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base class for deep link handling: turns the handler's [path] into navigation segments.
 */
@GeneratedMarker
@DataClassAnnotation
open class PathDeepLinkHandler(
    val path: String,
    val screenName: String,
) {
    open suspend fun handleForActivity(
        activity: MainActivity,
        openView: DeeplinkAction.OpenView,
        uri: Uri,
        navController: AppNavigator,
    ) {
        val navOptions = NavTransition(null)
        // The query is parsed and the route resolved on the default dispatcher, not on the
        // caller's.
        val destination = withContext(Dispatchers.Default) {
            // The target screen finds the original Uri and the deep link's type under fixed keys.
            val extras = Bundle().apply {
                putParcelable("OriginalDeepLinkUri", uri)
                putString("DeepLink", openView.type)
            }
            // Query parameters are written after the fixed keys, so a parameter named
            // OriginalDeepLinkUri or DeepLink replaces that entry.
            extractQueryParams(uri, extras)
            resolveRoute(uri, openView, extras)
        }
        // Links open in the stack of the handler's screen.
        val tab = screenName
        val dashboardStack = combine(
            combine(NavOptions(7, false), SelectStack("dashboard")),
            NavRoute("dashboard", null),
        )
        // For screenName "dashboard" the stack is not selected a second time. For example, "bills"
        // gives the dashboard stack, then the bills stack, then the destination.
        val backStack = combine(
            if (tab != "dashboard") combine(dashboardStack, SelectStack(tab)) else dashboardStack,
            NavRoute(destination),
        )
        navController.navigate(backStack, navOptions)
    }

    open suspend fun resolveRoute(
        uri: Uri,
        openView: DeeplinkAction.OpenView,
        extras: Bundle?,
    ): NavPath {
        // For example, "/a//b/" splits to ["", "a", "", "b", ""] and keeps [a, b], so leading,
        // trailing and doubled slashes drop out. An empty path yields no segments.
        val pathParts = path.split("/")
        val nonEmptyParts = pathParts.filter { it.isNotEmpty() }
        // Only the last segment receives the extras; all others get an empty bundle.
        val normalizedSegments = nonEmptyParts.mapIndexed { index, route ->
            Segment(
                name = route,
                arguments = (if (index == nonEmptyParts.lastIndex) extras else null) ?: Bundle(),
            )
        }
        val base = NavPath(
            segments = normalizedSegments,
            absolute = true,
        )
        return this.appendContractsScreen(
            uri = uri,
            requiresContractSelection = openView.requiresContractSelection,
            path = base,
        )
    }

    open fun appendContractsScreen(
        uri: Uri,
        requiresContractSelection: Boolean,
        path: NavPath,
    ): NavPath {
        val contractId = uri.getQueryParameter("contractId")
        // A contracts screen is appended when the link demands contract selection or carries a
        // non-empty contractId. A missing id is still stored, as null, under the suggested-id key.
        if (requiresContractSelection || !contractId.isNullOrEmpty()) {
            return NavPath(
                segments = path.segments + Segment(
                    name = "contracts",
                    arguments = Bundle().apply {
                        putString("DEEP_LINK_SUGGESTED_CONTRACT_ID", contractId)
                        putBoolean("AUTO_SELECT_SINGLE_ACTIVE_CONTRACT", true)
                        putBoolean("CLOSE_APP_ON_BACK_NAVIGATION", true)
                    },
                ),
                absolute = path.absolute,
            )
        }
        return path
    }

    open suspend fun extractQueryParams(uri: Uri, bundle: Bundle) {
        // A key given once becomes a string and a repeated key becomes a string list. For example,
        // ?a=1&a=2&b=3 puts a=[1, 2] and b="3"; a key with no values leaves the bundle unchanged.
        uri.queryParameterNames.forEach { key ->
            val values = uri.getQueryParameters(key)
            when {
                values.isEmpty() -> Unit
                values.size == 1 -> bundle.putString(key, values.first())
                else -> bundle.putStringArrayList(key, ArrayList(values))
            }
        }
    }
}
