package obfuscated

import android.os.ProfilingManager
import android.os.ProfilingResult
import java.util.function.Consumer
import kotlin.jvm.internal.Lambda

/**
 * Unregisters [listener] from [service] when invoked.
 *
 * @param service the [ProfilingManager] the listener was registered with
 * @param listener the listener registered for profiling results
 */
internal class ProfilingUnregisterAction(
    private val service: ProfilingManager,
    listener: ProfilingResultListener
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Keeping the same instance matters, because unregistering removes only the exact consumer
     * that was registered.
     */
    private val listener: Consumer<ProfilingResult> = listener

    /**
     * Removes the provided [listener] from the [service].
     */
    override fun invoke() {
        service.unregisterForAllProfilingResults(listener)
    }
}
