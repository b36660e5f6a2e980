/*
 * When invoked, passes lifecycleObserver to the activity lifecycle's a method, then sets or clears
 * FLAG_SECURE on the current screen's activity window according to allowScreenShotting.
 */
package obfuscated

import android.app.Activity
import android.view.WindowManager
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.core.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

class WebViewScreenshotEffect(
  private val activity: MainActivity,
  private val lifecycleObserver: androidx.lifecycle.r,
  private val currentScreen: AbstractScreen,
  private val allowScreenShotting: Boolean,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    activity.lifecycle.a(lifecycleObserver)

    val screenActivity: Activity = currentScreen.activity
    // FLAG_SECURE blocks screenshots unless they are allowed
    val flags = if (allowScreenShotting) 0 else WindowManager.LayoutParams.FLAG_SECURE
    SecureFlagGuard.ensure()
    // The mask limits setFlags to the FLAG_SECURE bit, so a value of 0 clears it and other window
    // flags stay unchanged.
    screenActivity.window.setFlags(flags, WindowManager.LayoutParams.FLAG_SECURE)
  }
}
