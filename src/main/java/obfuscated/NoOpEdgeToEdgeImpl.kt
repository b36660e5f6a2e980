/*
 * EdgeToEdgeHandler whose setup and setStyle do nothing, leaving window and view untouched; the
 * class is open so subclasses can override either.
 */
package obfuscated

import android.view.View
import android.view.Window

internal open class NoOpEdgeToEdgeImpl : EdgeToEdgeHandler {

    override fun setup(window: Window) {}

    override fun setStyle(
        statusBarStyle: BarStyle,
        navigationBarStyle: BarStyle,
        window: Window,
        view: View,
        statusBarIsLight: Boolean,
        navigationBarIsLight: Boolean
    ) {
        // No-op in this class
    }
}
