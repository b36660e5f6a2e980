/*
 * Passes app foreground and background transitions on to the AnalyticsTracker. Foreground handling
 * is delegated entirely. On background, the tracker clears its send id, records a BackgroundEvent
 * carrying the timestamp, then clears metadata and screen.
 */
package obfuscated

import java.util.concurrent.TimeUnit

class ForegroundBackgroundTracker(val mainController: AnalyticsTracker) : TickListener {
    override fun onForeground(time: Long) {
        AnalyticsTracker.DEFAULT_MODE
        mainController.handleForeground(time)
    }

    override fun onBackground(time: Long) {
        AnalyticsTracker.DEFAULT_MODE
        val controller = mainController
        controller.setSendId(null)
        controller.addEvent(BackgroundEvent(time))
        controller.setMetadata(null)
        controller.setScreen(null)
        val features = arrayOf(com.urbanairship.i.b.f)
        // An upload is scheduled only when the privacy manager reports the listed feature enabled,
        // and then with zero delay.
        if (controller.privacyManager.isEnabled(features)) {
            val unit = TimeUnit.MILLISECONDS
            controller.eventManager.scheduleUpload(0L, unit)
        }
    }
}
