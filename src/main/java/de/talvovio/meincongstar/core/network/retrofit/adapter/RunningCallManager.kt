package de.talvovio.meincongstar.core.network.retrofit.adapter

import android.content.Context
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.models.oauth.AuthState
import de.talvovio.meincongstar.core.models.oauth.ReauthenticationFailedException
import de.talvovio.meincongstar.core.network.retrofit.CoalescingCallAdapter.CallObserver
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.gms.security.ProviderInstaller
import obfuscated.Injector
import obfuscated.RequestKey
import obfuscated.RunningCall
import retrofit2.Call
import retrofit2.adapter.rxjava.Result
import rx.schedulers.Schedulers
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Serves as a cache for all running calls. If an incoming call with the same parameters has
 * already been requested, the existing results are passed to the corresponding listener instead of
 * executing the same call.
 */
class RunningCallManager private constructor() {

    /**
     * A map containing the key of the request data and their respective running call which contains
     * the data.
     */
    private val runningCalls = ConcurrentHashMap<RequestKey, RunningCall<Any?>>()

    /**
     * A atomic boolean that determines if the RunningCallManager has already been initialized.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Cancels all actively running calls.
     */
    fun cancelAll(e: CancellationException) {
        synchronized(runningCalls) {
            runningCalls.values.forEach { call ->
                call.observers.forEach { observer ->
                    observer.onCancelled(e)
                }
                // The reauthentication job is stored only once a retry has started, so it may be
                // absent.
                call.job.get()?.cancel(null)
                call.call.cancel()
            }
            runningCalls.clear()
        }
    }

    /**
     * Enqueues a call with a listener to the corresponding running calls and installs the
     * security provider the first time this method was called.
     *
     * @param requestKey The object with the data that is used to identify all identical calls.
     * @param call The call to enqueue if not already in progress.
     * @param observer The listener to register for the call result.
     * @param context The Android context to install the security provider.
     */
    fun enqueue(requestKey: RequestKey, call: Call<Any?>, observer: CallObserver, context: Context) {
        synchronized(runningCalls) {
            // A failed security provider installation leaves the flag false, so the next enqueue
            // retries it.
            if (!initialized.get()) {
                try {
                    ProviderInstaller.installIfNeeded(context)
                    initialized.set(true)
                } catch (e: Exception) {
                    // Initialization is tried again with the next call
                }
            }
            // An identical request already in flight only gains another observer, and the call
            // itself is not executed a second time.
            runningCalls[requestKey]?.let { runningCall ->
                runningCall.observers.add(observer)
            } ?: run {
                val runningCall = RunningCall<Any?>(requestKey, call)
                // The entry is stored before the worker is scheduled, so identical requests
                // arriving meanwhile attach to it instead of starting their own call.
                runningCalls[requestKey] = runningCall
                runningCall.observers.add(observer)
                // Executes the call on a background worker
                val worker = Schedulers.io().createWorker()
                val action = ReauthenticationAction(this, runningCall)
                worker.schedule {
                    try {
                        action.call()
                    } finally {
                        worker.unsubscribe()
                    }
                }
            }
        }
    }

    /**
     * Removes a running call from the running calls and invokes all listeners
     */
    fun <T> complete(runningCall: RunningCall<T>, information: Result<T>) {
        val requestKey = runningCall.requestKey
        synchronized(runningCalls) {
            // A call that was already cleared by cancelAll, or replaced by a newer call under the
            // same key, must not remove that newer entry or notify twice.
            if (runningCalls[requestKey] != runningCall) {
                return
            }
            runningCalls.remove(requestKey)
        }
        // Observers are notified outside the lock so a callback that enqueues a new request with
        // the same key does not block or get attached to the finished call.
        runningCall.observers.forEach { observer ->
            observer.onResult(information)
        }
    }

    /**
     * Reauthenticates the user in the background and retries the call afterwards.
     */
    @OptIn(DelicateCoroutinesApi::class)
    internal fun reauthenticateAndRetryCall(runningCall: RunningCall<Any?>) {
        val job = GlobalScope.launch {
            withContext(Dispatchers.IO) { doReauthenticate(runningCall) }
        }
        runningCall.job.set(job)
    }

    private suspend fun doReauthenticate(call: RunningCall<Any?>) {
        try {
            val injector = Injector.get()
            // The lookup runs under the injector's lock so that concurrent retries reuse one
            // resolved AuthModel.
            val authModel: AuthModel = synchronized(injector.providers) { injector.get<AuthModel>() }

            // Setting this state asks the app to reauthenticate, and the first event then reports
            // whether it succeeded.
            authModel.stateFlow.value = AuthState.Reauthenticate(R.string.reauthenticate_info_text)
            val authenticated = authModel.events.first()

            if (!authenticated) {
                throw ReauthenticationFailedException()
            }

            // A call that has already been executed cannot be executed again, so a clone is sent
            // for the retry.
            call.call = call.call.clone()

            val response = call.call.execute() ?: throw NullPointerException("response == null")
            val information = Result.response(response)
            complete(call, information)
        } catch (e: Exception) {
            // Any failure, including a declined reauthentication or a null response, still
            // completes the call so that its observers are never left waiting.
            complete(call, Result.error(e))
        }
    }

    companion object {
        /**
         * The singleton instance of the RunningCallManager.
         */
        val instance: RunningCallManager by lazy { RunningCallManager() }
    }
}
