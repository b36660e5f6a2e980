/*
 * Lets window content draw behind the system bars. It first turns off decor fitting through
 * WindowFitting, then adds the translucent status and navigation flags to the window.
 */
package obfuscated

import android.view.View
import android.view.Window
import android.view.WindowManager

@PlatformSpecific
internal class SystemBarStyler : BaseSystemBarStyler() {

    @PlatformMethod
    override fun applySystemBarStyle(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        WindowFitting.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        run {
            // These flags are deprecated on newer Android versions, so the warning is suppressed
            // only for these two calls.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

}
