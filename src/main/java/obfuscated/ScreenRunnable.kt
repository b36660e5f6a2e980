/*
 * Runnable that, each time it runs, tries to update the stored continuation with the event and
 * Unit.
 */
package obfuscated

class ScreenRunnable(
    @JvmField val viewModelEvents: SuspendContinuation,
    @JvmField val event: LongValueHolder,
) : Runnable {
    override fun run() {
        viewModelEvents.tryUpdate(event, Unit)
    }
}
