/*
 * Turns a URL into an authenticated web link and hands it to the foreground activity.
 * continueInWebCSC adds tracking data to the URL and asks WebTokenRepository for a token response.
 * It then locks access in AuthRepository and runs ContinueWithWebToken with the response URL on
 * the current MainActivity. All of this happens inside a block tied to loadingFlow and launched in
 * the owner's lifecycleScope. A failure is logged and turned into a retry wrapper that runs on the
 * activity the same way. executeOnCurrentActivity supplies that activity, waiting at most three
 * seconds for one.
 */
package de.talvovio.meincongstar.core.util

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.models.webtoken.WebTokenRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.MainActivity
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.seconds
import obfuscated.ContinueWithWebToken
import obfuscated.ErrorRetryAction
import obfuscated.ErrorRetryWrapper
import obfuscated.ExternalUrlEvent
import obfuscated.ExternalUrlLauncher
import obfuscated.KF
import obfuscated.W10
import obfuscated.uY0

@KF
class WebTokenGenerator @W10 constructor(
    val urlLauncher: ExternalUrlLauncher,
    val foregroundActivityProvider: ForegroundActivityProvider,
    val tracking: Tracking,
    val webTokenRepository: WebTokenRepository,
    val authRepository: AuthRepository
) {

    val loadingFlow = MutableStateFlow(false)
    val loadingState = mutableStateOf(false)

    fun continueInWebCSC(
        lifecycleOwner: LifecycleOwner,
        url: String,
        trackingData: ExternalUrlEvent?,
        successAction: () -> Unit,
        errorAction: (Throwable) -> Unit
    ) {
        // The local name shadows the property, so the shared MutableStateFlow has to be reached
        // through the qualified this.
        val loadingFlow = FlowHelpers.withLoadingState(this@WebTokenGenerator.loadingFlow) {
            val urlWithTrackingData = tracking.addTrackingData(url)
            val response = webTokenRepository.createWebToken(urlWithTrackingData)
            // Runs only after createWebToken returns, so a failing request leaves access unlocked.
            authRepository.setAccessLocked(locked = true)
            executeOnCurrentActivity(
                action = ContinueWithWebToken(this@WebTokenGenerator, response.url, trackingData, successAction),
                onError = errorAction
            )
        }

        loadingFlow.onError = { it: Throwable ->
            uY0.a.n(it, "Error while creating authenticated url")
            try {
                loadingState.value = true

                // The retry action gets the same inputs this call received, including the url from
                // before tracking data was added.
                executeOnCurrentActivity(
                    action = ErrorRetryWrapper(
                        ErrorRetryAction(
                            webTokenGenerator = this,
                            lifecycleOwner = lifecycleOwner,
                            url = url,
                            trackingData = trackingData,
                            successAction = successAction,
                            errorAction = errorAction
                        ),
                        this,
                        errorAction,
                        it
                    ),
                    onError = errorAction
                )
            } catch (error: Exception) {
                // The original failure it, not this exception, is what reaches errorAction.
                uY0.a.h(error, "Could not show dialog for retrying!")
                errorAction(it)
            }
        }
        loadingFlow.launch(lifecycleOwner.lifecycleScope, true)
    }

    /**
     * Waits up to three seconds for the current [MainActivity] and runs [action] on it.
     * If no activity shows up in time, [onError] receives a [NullPointerException].
     */
    @OptIn(FlowPreview::class)
    suspend fun executeOnCurrentActivity(
        action: (activity: MainActivity) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val activity = try {
            // filterNotNull skips null activities, and timeout throws TimeoutCancellationException
            // after three seconds without one; that case becomes null and then the
            // NullPointerException passed to onError.
            foregroundActivityProvider.currentActivity.filterNotNull().timeout(3.seconds).first()
        } catch (e: TimeoutCancellationException) {
            null
        } ?: return onError(NullPointerException("current activity is null"))

        // Only a TimeoutCancellationException from action is mapped to onError; any other
        // exception propagates to the caller.
        try {
            action(activity)
        } catch (e: TimeoutCancellationException) {
            onError(NullPointerException("current activity is null"))
        }
    }
}
