/*
 * Styles a window for edge-to-edge drawing. It lets content extend under the system bars, colours
 * the status and navigation bars from the given SystemBarColors scrims, and sets the status bar
 * icon appearance from the statusBarIsDark flag.
 */
package obfuscated

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

@SingletonAnnotation
internal class DefaultEdgeToEdgeImpl : EdgeToEdgeStyler() {
    @SystemBarsApi
    override fun applyStyles(
        statusBarStyle: SystemBarColors,
        navigationBarStyle: SystemBarColors,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        // Passing false lets the view draw behind the status and navigation bars instead of being
        // inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A dark status bar takes darkScrim, and otherwise lightScrim is used.
        window.statusBarColor = if (statusBarIsDark) statusBarStyle.darkScrim else statusBarStyle.lightScrim
        window.navigationBarColor = navigationBarStyle.darkScrim
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, view)
        // Icons are set to the light-bar appearance only when the status bar is not dark, so they
        // contrast with the chosen scrim.
        windowInsetsControllerCompat.isAppearanceLightStatusBars = !statusBarIsDark
    }
}
