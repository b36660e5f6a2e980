package obfuscated

/**
 * Increments the tracker's counter on start and decrements it on dispose.
 */
class CounterTrackerHandle(
    val tracker: TrackerHost.Tracker,
) : RetentionHandle {
    /**
     * The count stays balanced only if each start is matched by exactly one dispose.
     */
    override fun dispose() {
        tracker.count--
    }

    override fun start() {
        tracker.count++
    }
}
