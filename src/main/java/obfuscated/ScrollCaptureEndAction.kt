package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class ScrollCaptureEndAction(
    private val outer: ComposeScrollCaptureCallback,
    private val onReady: Runnable
) : suspend (CoroutineScope) -> Unit {

    /**
     * Scrolls back first, then clears the flag, then signals readiness, so the callback only runs
     * after the reset.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val scroller = outer.f
        // scroll back by the current amount to return to the start position
        scroller.a(0f - scroller.c)
        // Cleared before onReady runs so the readiness callback sees the finished state.
        outer.c.a.value = false
        onReady.run()
    }
}
