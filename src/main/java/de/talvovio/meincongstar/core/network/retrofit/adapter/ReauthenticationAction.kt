package de.talvovio.meincongstar.core.network.retrofit.adapter

import de.talvovio.meincongstar.features.oauth.ReauthenticationRequiredException
import obfuscated.RunningCall
import retrofit2.adapter.rxjava.Result
import rx.functions.Action0

/**
 * Executes a running call on the io worker. A call that the server answers with a demand for
 * reauthentication (the token authenticator throws [ReauthenticationRequiredException]) is handed
 * to [RunningCallManager.reauthenticateAndRetryCall]; any other outcome completes the call.
 */
internal class ReauthenticationAction(
    private val manager: RunningCallManager,
    private val runningCall: RunningCall<Any?>
) : Action0 {

    override fun call() {
        try {
            manager.complete(runningCall, Result.response(runningCall.call.execute()))
        } catch (e: ReauthenticationRequiredException) {
            manager.reauthenticateAndRetryCall(runningCall)
        } catch (e: Exception) {
            manager.complete(runningCall, Result.error(e))
        }
    }
}
