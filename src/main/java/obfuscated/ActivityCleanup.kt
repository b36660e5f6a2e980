/*
 * Undoes screen setup when a composition effect is disposed: it detaches an observer from the
 * activity's lifecycle, clears the secure window flag on the activity taken from activityProvider,
 * and resets the view model's retry count to zero.
 */
package obfuscated

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelLazy
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.core.ui.MainActivity

class ActivityCleanup(
    val activity: MainActivity,
    val lifecycle: LifecycleObserver,
    val activityProvider: AbstractScreen,
    val stateHolder: ViewModelLazy<*>,
) : DisposableEffectResult {
    override fun dispose() {
        activity.lifecycle.removeObserver(lifecycle)
        val hostActivity: Activity = activityProvider.targetViewTag
        SecureFlagHelper.prepare()
        // 8192 is FLAG_SECURE; passing 0 as value clears it
        hostActivity.window.setFlags(0, 8192)
        (stateHolder.value as WebViewViewModel2).retryCount = 0
    }
}
