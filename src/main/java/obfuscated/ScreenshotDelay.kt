/*
 * Waits the given number of milliseconds, then runs the capture callback if one is set.
 */
package obfuscated

private suspend fun ScreenshotState.captureAfter(delayInMillis: Long) {
    CoroutineDelay.delay(delayInMillis)
    captureInvoker?.invoke()
}
