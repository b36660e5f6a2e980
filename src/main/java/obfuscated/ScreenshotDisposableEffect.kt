/*
 * Serves as the body of a DisposableEffect. On entry it installs a new ScreenshotObserver, built
 * from the view and the bounds state, on the screenshot state. It then returns a
 * ScreenshotDisposable for that same state, which runs when the effect leaves.
 */
package obfuscated

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

private class ScreenshotDisposableEffect(
    private val view: View,
    private val composableBounds: WritableState<BoundsState>,
    private val screenshotState: ScreenshotStateImpl
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        screenshotState.observer = ScreenshotObserver(view, composableBounds, screenshotState)
        return ScreenshotDisposable(screenshotState)
    }
}
