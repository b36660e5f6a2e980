/*
 * Decides, after a request fails, whether to prompt the user to reauthenticate and then signal a
 * retry.
 */
package de.talvovio.meincongstar.shared.network

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.oauth.AuthModel
import de.talvovio.meincongstar.features.oauth.ReauthenticationFailedException
import de.talvovio.meincongstar.features.oauth.ReauthenticationRequiredException
import java.util.concurrent.atomic.AtomicInteger
import rx.Observable

internal class Reauthenticator(
    private val authModel: AuthModel
) {

    /**
     * Counts reauthentication-required errors over this instance's whole lifetime.
     */
    private val reauthAttempTs = AtomicInteger()

    fun handleErrorAndRetry(error: Throwable): Observable<String> {
        return if (error is ReauthenticationRequiredException) {
            val attempTs = reauthAttempTs.incrementAndGet()
            if (attempTs == 1) {
                // On success a single dummy value is emitted as the retry signal; a refusal
                // becomes ReauthenticationFailedException.
                authModel.requestReauthentication(R.string.reauthenticate_info_text).flatMap { success ->
                    if (success) {
                        // retry the triggering request
                        Observable.just("do it")
                    } else {
                        Observable.error(ReauthenticationFailedException())
                    }
                }
            } else {
                // The second and later occurrences pass the original error on, so no further
                // prompt appears.
                Observable.error(error)
            }
        } else {
            Observable.error(error)
        }
    }
}
