package obfuscated

/**
 * Pointer-hit callback that may start a delayed screenshot capture.
 */
internal class ScreenshotCaptureAction(
    private val screenRefreshPolicy: ScreenRefreshPolicy,
    private val enabled: Boolean,
    private val coroutineScope: CoroutineScopeProvider,
    private val delayBeforeCapture: Long,
    private val screenshotState: ScreenshotState,
) : (PointerEventHit) -> Unit {
    override fun invoke(hit: PointerEventHit) {
        // Launches only under the OnDown policy while enabled is false; every other hit is
        // ignored.
        if (screenRefreshPolicy == ScreenRefreshPolicy.OnDown && !enabled) {
            // Runs ColorDetectorCapture in coroutineScope after delayBeforeCapture; 3 is passed
            // through as given.
            CoroutineLauncher.launch(
                coroutineScope,
                null,
                null,
                ColorDetectorCapture(delayBeforeCapture, screenshotState, null),
                3
            )
        }
    }
}
