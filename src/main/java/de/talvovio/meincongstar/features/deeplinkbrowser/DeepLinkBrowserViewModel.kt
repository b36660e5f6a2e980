/*
 * Exchanges a universal link, read once from saved state, for a redirect URL through the web token
 * generator, opens that URL, and reports the outcome to the screen as one-shot LiveEvent values.
 * Two entry points run the same request. openInBrowser posts Completed whether the request
 * succeeds or fails. loadDeepLink posts Close on success and Error, carrying the throwable, on
 * failure. Each call starts a new subscription.
 */
package de.talvovio.meincongstar.features.deeplinkbrowser

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.util.WebTokenGenerator
import obfuscated.Logger

class DeepLinkBrowserViewModel @ViewModelInject constructor(
    private val webTokenGenerator: WebTokenGenerator,
    private val externalUrls: ExternalUrls,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The !! throws a NullPointerException while the ViewModel is being built if the saved state
     * has no "UniversalLink" entry, so the screen must always supply it.
     */
    private val universalLink = savedStateHandle.get<String>("UniversalLink")!!

    val state = LiveEvent<ViewState>()

    fun openInBrowser(activity: AppCompatActivity) {
        webTokenGenerator.getWebTokenAndRedirectUrlObservable(activity, universalLink).subscribe(
            {
                externalUrls.openUrl(activity, it, null)
                state.value = ViewState.Completed
            },
            {
                // A failure also ends with Completed, so the screen reacts the same way as on
                // success, and the error is only logged.
                state.value = ViewState.Completed
                Logger.log(it.toString())
            },
        )
    }

    sealed class ViewState {
        object Completed : ViewState()
    }

    /** What the screen does next: close once the link is open, or offer a retry on a failure. */
    val events = LiveEvent<ViewModelEvent>()

    /** The screen's form of [openInBrowser]: a failure is handed to the screen instead of closing it. */
    fun loadDeepLink(context: Context) {
        // The cast throws a ClassCastException unless the given context is an AppCompatActivity.
        webTokenGenerator.getWebTokenAndRedirectUrlObservable(context as AppCompatActivity, universalLink).subscribe(
            {
                externalUrls.openUrl(context, it, null)
                events.value = ViewModelEvent.Close
            },
            {
                Logger.log(it.toString())
                events.value = ViewModelEvent.Error(it)
            },
        )
    }

    sealed class ViewModelEvent {
        object Close : ViewModelEvent()
        class Error(val error: Throwable) : ViewModelEvent()
    }
}
