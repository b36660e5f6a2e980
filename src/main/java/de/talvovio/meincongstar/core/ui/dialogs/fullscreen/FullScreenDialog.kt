/*
 * Shows a full-screen dialog whose title, content, link color and optional tracked view event come
 * from the screen's arguments. createView reads these values once and builds a composable that
 * renders FullScreenDialogView. URL events from that view go through openExternalUrl to the
 * injected ExternalUrlOpener. trackOpenedView sends the stored view event only when one was
 * supplied.
 */
package de.talvovio.meincongstar.core.ui.dialogs.fullscreen

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.BaseScreen
import javax.inject.Inject
import obfuscated.ExternalUrlOpener
import obfuscated.FullScreenDialogContent

class FullScreenDialog(bundle: Bundle, z: Boolean, i: Int) : BaseScreen(bundle, z, i) {

    /**
     * Lateinit, so a link event handled before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    private lateinit var externalUrls: ExternalUrlOpener


    companion object {
        fun openExternalUrl(dialog: FullScreenDialog, s: String) {
            // Opens the URL with this screen's context, and the third argument is always null
            // here.
            dialog.externalUrls.open(dialog.requireContext(), s, null)
        }
    }

    override fun trackOpenedView() {
        arguments.getParcelable<Tracking.ViewEvent>("fullscreen dialog tracked view event")?.let { viewEvent ->
            tracking().sendViewEvent(viewEvent)
        }
    }

    override fun createView(p: Bundle?): View {
        // A missing title or content falls back to an empty string, and a missing link color falls
        // back to 0, so the view is still built.
        val title = arguments.getString("fullscreen dialog title", "")
        val content = arguments.getString("fullscreen dialog content", "")
        val linkTextColorInt = arguments.getInt("fullscreen dialog link color", 0x00000000)
        return composeView(ComposableLambdaImpl(1514227723, { composer: Composer, i: Int ->
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((i and 11) != 2 || !composer.skipping) {
                // The captured values are fixed for this view; later changes to the arguments are
                // not picked up without recreating it.
                FullScreenDialogView(
                    FullScreenDialogContent(title, content, linkTextColorInt),
                    { fullScreenDialogEvent ->
                        when (fullScreenDialogEvent) {
                            is FullScreenDialogEvent.OpenUrl -> {
                                // OpenUrl is the only handled event; its url is passed on
                                // unchanged.
                                openExternalUrl(
                                    this,
                                    fullScreenDialogEvent.url
                                )
                            }
                        }
                    },
                    composer,
                    0
                )
            } else {
                composer.skipToGroupEnd()
            }
        }, true))
    }
}
