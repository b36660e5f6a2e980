/*
 * Waits the given milliseconds, then runs the capture callback if one is set; cancellation during
 * the wait skips the capture.
 */
package obfuscated

import kotlinx.coroutines.delay

internal suspend fun screenshotAfterDelay(
    delayBeforeCapture: Long,
    screenshotState: ScreenshotState
) {
    delay(delayBeforeCapture)
    screenshotState.onCapture?.invoke()
}
