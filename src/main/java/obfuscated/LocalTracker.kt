package obfuscated

import androidx.compose.runtime.staticCompositionLocalOf
import de.talvovio.meincongstar.core.tracking.trackEvent
import de.talvovio.meincongstar.core.ui.bottomnavigation.NavigationItem

/** Reports a tap on a bottom bar tab to the app's Tracking, as the action "bottom_bar_<route>". */
object ClickTracker {
    fun trackClick(item: NavigationItem) =
        trackEvent("bottom_bar_" + if (item is NavigationItem.Item) item.key else "more")
}

/** The tracker that composables report taps to. */
val LocalTracker = staticCompositionLocalOf { ClickTracker }
