package obfuscated

// Clears the queued request and takes one off the counter while it is still at this position
internal class ReleaseSlotOnCancel(
    private val pending: SerializedDispatcher.QueuedRequest,
    private val pool: SerializedDispatcher,
    private val position: AtomicCounters.Position,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Drops the block and continuation first so a cancelled request holds no references.
        pending.block = null
        pending.continuation = null
        val d = pool.counter
        val p = position.element
        // Retries until the compare-and-set succeeds; decrements only while the position field
        // still matches.
        while (true) {
            val current = d.get()
            // The position sits in bits 27–30, e.g. 0x18000000 gives 3.
            val pos = current ushr 27 and 0xF
            val next = if (pos == p) current - 1 else current
            if (d.compareAndSet(current, next)) {
                return
            }
        }
    }
}
