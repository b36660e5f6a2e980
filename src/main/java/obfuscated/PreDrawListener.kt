package obfuscated

import android.view.View
import android.view.ViewTreeObserver

/**
 * Holds back drawing while the splash screen should stay on screen, then removes itself.
 */
class PreDrawListener(
        val stateHolder: SplashScreenInstaller.LegacySplashScreen,
        val view: View,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Returning false cancels this frame's draw, so the view stays blank while the
        // keep-on-screen condition holds.
        return if (stateHolder.keepOnScreenCondition.shouldKeepOnScreen()) {
            false
        } else {
            // Removed before drawing resumes, so the condition is not checked again on later
            // frames.
            view.viewTreeObserver.removeOnPreDrawListener(this)
            true
        }
    }
}
