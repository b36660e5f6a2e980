/*
 * Gathers semaphore tuning sizes, read from system properties, and four ResumeToken markers.
 */
package obfuscated

object SemaphoreConstants {
    /**
     * Read once when the object is initialized, so later property changes have no effect.
     */
    @JvmField
    val MAX_SPIN_CYCLES: Int = SystemPropertyReader.intProperty(
        100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles"
    )

    @JvmField
    val PERMIT = ResumeToken("PERMIT")

    @JvmField
    val TAKEN = ResumeToken("TAKEN")

    @JvmField
    val BROKEN = ResumeToken("BROKEN")

    @JvmField
    val CANCELLED = ResumeToken("CANCELLED")

    @JvmField
    val SEGMENT_SIZE: Int = SystemPropertyReader.intProperty(
        16, 12, "kotlinx.coroutines.semaphore.segmentSize"
    )
}
