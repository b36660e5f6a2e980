/*
 * Hosts the full-screen dialog. It reads the link color, title and content from its arguments
 * bundle, builds the Compose view, and passes each OpenUrl event's URL, with the activity, to the
 * injected ExternalUrls. On pause it reports a tracked view event taken from the same arguments,
 * if one was passed.
 */
package de.talvovio.meincongstar.core.ui.dialogs

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.tracking.Tracking

import de.talvovio.meincongstar.core.ui.BaseScreen


import de.talvovio.meincongstar.shared.util.ExternalUrls
import javax.inject.Inject
import obfuscated.FullScreenDialogUiState

class FullscreenDialog(
    bundle: Bundle,
) : BaseScreen(bundle) {

    @Inject
    private lateinit var externalUrls: ExternalUrls

    override fun onCreateView(savedInstanceState: Bundle?): View {
        val args = arguments

        // A missing link color falls back to 0, which the view replaces with the theme's link
        // color. A missing title or content falls back to an empty string.
        @Suppress("LocalVariableName")
        val linkTextColor = args.getInt(
            "fullscreen dialog link color",
            0
        )
        val title = args.getString(
            "fullscreen dialog title",
            ""
        )
        val content = args.getString(
            "fullscreen dialog content",
            ""
        )

        return createComposeView {
            FullScreenDialogView(
                uiState = FullScreenDialogUiState(
                    title = title,
                    content = content,
                    linkTextColor = linkTextColor
                ),
                onEvent = { event ->
                    if (event is FullScreenDialogEvent.OpenUrl) {
                        openExternalUrl(event.url)
                    }
                }
            )
        }
    }

    private fun openExternalUrl(url: String) {
        externalUrls.openInBrowser(
            activity,
            url,
            null
        )
    }

    /**
     * Returns early, reporting nothing, when the arguments hold no tracked view event.
     */
    override fun onPause() {
        // read parcelable
        val trackViewEvent: Tracking.ViewEvent = arguments.getParcelable("fullscreen dialog tracked view event")
            ?: return

        // send view state to tracker
        tracking.trackViewEvent(trackViewEvent)
    }

    companion object
}
