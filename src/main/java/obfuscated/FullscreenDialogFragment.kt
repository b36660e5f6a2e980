/*
 * A screen that reads its title, body, link color and an optional analytics view event from its
 * argument bundle, using the companion's keys. The title and body are rendered as composables.
 * Link clicks from the body go through handleLinkClick to the injected URL launcher. When the
 * screen is hidden, the stored view event, if present, is sent to tracking.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen
import javax.inject.Inject

class FullscreenDialogFragment(
    arguments: Bundle?,
    isDataEmpty: Boolean,
    layoutVersion: Int,
) : AbstractScreen(arguments, isDataEmpty, layoutVersion) {

    /**
     * When no view event was stored under the key, hiding tracks nothing.
     */
    override fun onHide() {
        (arguments.getParcelable<AnalyticsTracker.ViewEvent>(FULLSCREEN_DIALOG_TRACKED_VIEW_EVENT))
            ?.let {
                tracking.trackView(it.name, it.parameters)
            }
    }

    @Inject
    lateinit var urlLauncher: UrlLauncher

    private fun handleLinkClick(linkData: DialogLinkEvent) {
        // UrlClicked is the only case; its URL is launched with the screen's activity and a null
        // third argument.
        when (linkData) {
            is DialogLinkEvent.UrlClicked -> {
                urlLauncher.launch(activity, linkData.url, null)
            }
        }
    }

    @Composable
    override fun BodyContent() {
        // Missing keys fall back to the defaults given here instead of failing.
        val content = arguments.getString(FULLSCREEN_DIALOG_CONTENT, "")!!
        val linkColor = arguments.getInt(FULLSCREEN_DIALOG_LINK_COLOR, 0)
        FullscreenDialogBody(
            state = FullscreenDialogState(content, linkColor),
            onLinkClicked = ::handleLinkClick,
        )
    }

    @Composable
    override fun Content() {
        val title = arguments.getString(FULLSCREEN_DIALOG_TITLE, "")!!
        DialogTitle(
            title = title,
        )
    }

    companion object {

        const val FULLSCREEN_DIALOG_TITLE = "fullscreen dialog title"
        const val FULLSCREEN_DIALOG_CONTENT = "fullscreen dialog content"
        const val FULLSCREEN_DIALOG_LINK_COLOR = "fullscreen dialog link color"
        const val FULLSCREEN_DIALOG_TRACKED_VIEW_EVENT = "fullscreen dialog tracked view event"

        const val LAYOUT_VERSION = 0
    }
}
