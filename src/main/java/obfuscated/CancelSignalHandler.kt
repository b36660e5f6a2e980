/*
 * Cancels the wrapped CancellationSignal each time it is invoked, whatever the cause, null
 * included.
 */
package obfuscated

import android.os.CancellationSignal

internal class CancelSignalHandler(
    private val canceller: CancellationSignal
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        canceller.cancel()
    }
}
