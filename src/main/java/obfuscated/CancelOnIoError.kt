package obfuscated

import java.io.IOException

/**
 * Cancels [slot] while holding the lock of [owner] when an I/O error is reported.
 */
internal class CancelOnIoError(
    private val owner: obfuscated.RetryOwner,
    private val slot: obfuscated.RetryOwner.Slot
) : (IOException) -> Unit {
    override fun invoke(error: IOException) {
        // Holding the owner's monitor serialises the cancel with other code locked on the same
        // owner; the error itself is ignored.
        synchronized(owner) { slot.cancel() }
    }
}
