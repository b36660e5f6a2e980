/*
 * Turns a url into a redirect url from a web token and opens it. The observable chain shows a
 * progress dialog bound to loadingState and requests a token for the url's content group key. It
 * then maps the response to its redirect url or throws, and offers the user a retry on error.
 * continueInWebCSC subscribes to that chain and passes the result through two LiveEvents observed
 * on the given lifecycle owner. The web view and the callbacks therefore run through that owner's
 * observers.
 */
package de.talvovio.meincongstar.shared.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.hadilq.liveevent.LiveEvent
import androidx.lifecycle.MutableLiveData
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.model.WebTokenModel
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.core.tracking.Tracking.TrackingEvent
import de.talvovio.meincongstar.shared.tracking.getContentGroupKey
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog
import de.talvovio.meincongstar.shared.util.mars.WebToken
import javax.inject.Inject
import timber.log.Timber
import retrofit2.adapter.rxjava.Result
import rx.Observable

class WebTokenGenerator @Inject constructor(
    private val webTokenModel: WebTokenModel,
    private val externalUrls: ExternalUrls,
    private val systemDataStore: SystemDataStore,
    private val clock: Clock
) {

    /**
     * Passed both to the progress dialog and to the observable chain, so a single instance backs
     * every request made by this generator.
     */
    private val loadingState = MutableLiveData(false)

    /**
     * The transport error is checked first and rethrown. A non-2xx status, for example 401,
     * becomes MarsError("Unsuccessful HTTP status 401 for web token response"). A 2xx response
     * with no body also becomes a MarsError. Each throw inside map turns into an Rx error.
     */
    private fun getRedirectUrl(result: Result<WebToken>): String {
        // A failed request is logged and thrown as an error, so the observable fails and the
        // error path runs.
        result.error()?.let {
            Timber.w("Problem with continuing in CSC (not successful with $it).")
            throw it
        }
        if (!result.response()!!.isSuccessful) {
            Timber.w("Problem with continuing in CSC (not successful with HTTP ${result.response()!!.code()}).")
            throw MarsError("Unsuccessful HTTP status ${result.response()!!.code()} for web token response")
        }
        val token = result.response()!!.body()
            ?: throw MarsError("Missing HTTP body for successful web token response")
        return token.redirectURL
    }

    /**
     * Requests a web token for [url] and opens the resulting redirect url in the web view,
     * reporting the outcome to [successAction] or [errorAction].
     */
    fun continueInWebCSC(
        context: AppCompatActivity,
        lifecycleOwner: LifecycleOwner,
        url: String,
        title: String?,
        trackingData: TrackingEvent? = null,
        successAction: () -> Unit = {},
        errorAction: (Throwable) -> Unit = {}
    ) {
        // Fresh LiveEvents are created for each call, so observers from one call never receive
        // another call's result.
        val error = LiveEvent<Throwable>()
        val success = LiveEvent<String>()

        error.observe(lifecycleOwner) {
            errorAction.invoke(it)
        }

        success.observe(lifecycleOwner) {
            // The emitted string is the redirect url, not the url passed in.
            externalUrls.openInWebView(context, it, title, trackingData)
            successAction.invoke()
        }

        // Errors reach errorAction only through doOnError. The subscriber itself handles only
        // successful redirect urls.
        getWebTokenAndRedirectUrlObservable(context, url)
            .doOnError { error.value = it }
            .onErrorResumeEmpty()
            .subscribe { success.value = it }
    }

    /** [continueInWebCSC] in the form MyContractActivity calls it: on [activity], titled [headline]. */
    fun openWithWebToken(
        activity: AppCompatActivity,
        url: String,
        headline: String?,
        doOnSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) = continueInWebCSC(activity, activity, url, headline, successAction = doOnSuccess, errorAction = onError)

    fun getWebTokenAndRedirectUrlObservable(
        activity: AppCompatActivity,
        url: String
    ): Observable<String> {
        // The dialog is set up before the request starts, and it follows loadingState on the
        // activity's lifecycle.
        TalvovioProgressDialog.showWithLiveMessage(
            context = activity,
            showDialog = loadingState,
            lifecycleOwner = activity
        )

        // Only the content group key derived from the url is sent to generateWebToken. The retry
        // step comes after the map, so failures thrown by getRedirectUrl reach it too.
        return webTokenModel
            .generateWebToken(url.getContentGroupKey(systemDataStore, clock))
            .map { getRedirectUrl(it) }
            .updateProgressOnObservable(loadingState)
            .askUserToRetryOnError(activity)
    }

    /** [getWebTokenAndRedirectUrlObservable] under the name the older contract link view model calls. */
    fun getRedirectUrlObservable(activity: AppCompatActivity, url: String) = getWebTokenAndRedirectUrlObservable(activity, url)
}
