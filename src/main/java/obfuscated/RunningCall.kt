package obfuscated

import de.talvovio.meincongstar.core.network.retrofit.CoalescingCallAdapter.CallObserver
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import retrofit2.Call

/**
 * Keeps a request key together with its ongoing call.
 */
@TypeMarker
data class RunningCall<T>(
    /** API request key */
    val requestKey: RequestKey,

    /** Ongoing API call; replaced by a clone when the call is retried after reauthentication. */
    var call: Call<T>
) {
    /**
     * A copy-on-write list lets observers be added while others iterate over it.
     */
    val observers = CopyOnWriteArrayList<CallObserver>()

    /** The reauthentication job, set once a retry has started. */
    val job = AtomicReference<Job?>()

    /** Cancels the ongoing call. */
    fun cancel() {
        call.cancel()
    }
}
