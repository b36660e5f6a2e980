package obfuscated

import android.net.Uri
import android.os.Bundle
import de.talvovio.meincongstar.core.ui.MainActivity
import kotlinx.coroutines.withContext

/**
 * Base class for deep link handling: turns the handler's [path] into navigation segments.
 */
@GeneratedMarker
@DataClassAnnotation
open class DeepLinkHandler3(
    val path: String,
    val screenName: String,
) {
    open suspend fun handleForActivity(
        activity: MainActivity,
        openView: DeeplinkAction.OpenView,
        uri: Uri,
        navController: AppNavigator,
    ) {
        val navOptions = NavigationOptions(null)
        // The query is parsed and the route resolved on the qw1.c context, not on the caller's.
        val target = withContext(qw1.c) {
            val extras = Bundle()
            extractQueryParams(uri, extras)
            DeepLinkTarget(resolveRoute(uri, openView, extras), screenName)
        }
        // Links that name no tab open in "dashboard".
        val tab = target.tab ?: "dashboard"
        // The back stack always starts at the dashboard, so back navigation returns there.
        val dashboardStack = BackStacks.append(
            BackStacks.append(RootEntry(false, 7), TabEntry("dashboard")),
            ScreenEntry("dashboard", null),
        )
        // The target tab is added only when it differs from "dashboard", which avoids a duplicate
        // entry.
        val backStack = BackStacks.append(
            if (tab != "dashboard") BackStacks.append(dashboardStack, TabEntry(tab)) else dashboardStack,
            ScreenEntry(target.destination),
        )
        navController.navigate(backStack, navOptions)
    }

    open suspend fun resolveRoute(
        uri: Uri,
        openView: DeeplinkAction.OpenView,
        extras: Bundle?,
    ): Any {
        // Empty segments from leading, trailing or doubled slashes are dropped before segments are
        // built.
        val pathParts = path.split("/")
        val nonEmptyParts = pathParts.filter { it.isNotEmpty() }
        // Only the last segment receives the extras; all others get an empty bundle.
        val normalizedSegments = nonEmptyParts.mapIndexed { index, route ->
            Segment(
                value = route,
                args = (if (index == nonEmptyParts.lastIndex) extras else null) ?: Bundle(),
            )
        }
        val base = SegmentPath(
            segments = normalizedSegments,
            trailingSlash = true,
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
        path: SegmentPath,
    ): SegmentPath {
        val contractId = uri.getQueryParameter("contractId")
        // A contracts screen is appended when selection is required or the link carries a
        // non-empty contractId; the id may be null in the first case.
        if (requiresContractSelection || !contractId.isNullOrEmpty()) {
            return SegmentPath(
                segments = path.segments + Segment(
                    value = "contracts",
                    args = Bundle().apply {
                        // Back navigation from this screen closes the app, and a single active
                        // contract is chosen automatically.
                        putString("DEEP_LINK_SUGGESTED_CONTRACT_ID", contractId)
                        putBoolean("AUTO_SELECT_SINGLE_ACTIVE_CONTRACT", true)
                        putBoolean("CLOSE_APP_ON_BACK_NAVIGATION", true)
                    },
                ),
                trailingSlash = path.trailingSlash,
            )
        }
        return path
    }

    open suspend fun extractQueryParams(uri: Uri, bundle: Bundle) {
        val query = ParsedUrl.parse(uri.toString())
        query.queryParameterNames().forEach { key ->
            val values = query.queryParameterValues(key)
            when {
                values.isEmpty() -> Unit
                // A single value is stored as a string, several as a string list; keys without
                // values are skipped.
                values.size == 1 -> bundle.putString(key, values.first())
                else -> bundle.putStringArrayList(key, ArrayList(values))
            }
        }
    }
}
