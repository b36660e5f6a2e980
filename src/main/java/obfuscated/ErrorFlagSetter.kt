package obfuscated

import java.io.IOException

/**
 * Setter that sets a failure flag on [FaultTrackingStore].
 */
@GeneratedMarker
internal class ErrorFlagSetter(
    /** Owner whose failure flag is set. */
    private val owner: FaultTrackingStore
) : Function1<IOException, Unit> {
    /**
     *  Sets the failure flag to true.
     */
    override fun invoke(it: IOException) {
        // The value read here is never used; only the flag below changes.
        val bytes = IoUtil.sharedBytes
        // Any IOException marks the owner as failed; the exception itself is dropped.
        owner.hasErrors = true
    }
}
