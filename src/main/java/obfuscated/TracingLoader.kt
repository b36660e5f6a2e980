/*
 * Wraps work on an AirshipEmbeddedView in a try block. A CancellationException is logged at
 * verbose level and any other Exception as an error, with messages built from the owner.
 */
package obfuscated

import com.urbanairship.UALog
import java.util.concurrent.CancellationException

internal class TracingLoader(
    private val owner: AirshipEmbeddedView,
) {
    suspend fun collectDisplayRequests() {
        try {
            owner.getComparator()
            throw NullPointerException()
        } catch (ex: CancellationException) {
            // CancellationException is an Exception subtype, so this clause must stay above the
            // general one.
            UALog.v(null, CancelledLogMessage(owner))
        } catch (ex: Exception) {
            UALog.e(ex, FailedLogMessage(owner))
        }
    }
}
